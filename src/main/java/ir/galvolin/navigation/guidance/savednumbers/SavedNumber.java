package ir.galvolin.navigation.guidance.savednumbers;

/**
 * نگهداری اطلاعات سطر یا ای‌تم
 */
public class SavedNumber {
    /**
     * "0" marks an empty storage slot, and the loader never lists such numbers.
     */
    public String number;
}
