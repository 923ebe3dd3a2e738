/** The messages that the windows show. */
class konstantos {
    /**
     * The save test expects the alert window that opens after a failed write to carry exactly this
     * title; the other three strings are message texts.
     */
    public static final String alertWindow = "Error";
    public static final String imageIOErrSuf = "The picture could not be written to this .png file.";
    public static final String imageIOErrSufLess = "The picture could not be written to this name with .png appended.";
    public static final String threadErrRun = "A render thread failed.";
}
