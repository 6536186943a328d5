package ir.galvolin.navigation.guidance.mainlist;

/**
 * نگهداری اطلاعات سطر یا ای‌تم
 */
public class MainItem {
    /**
     * Holds "0" when read from an empty slot, and the loader skips such items.
     */
    public String number;
    public String location;
    public String date;
    public float latitude;
    public float longitude;
    public int icon;
}
