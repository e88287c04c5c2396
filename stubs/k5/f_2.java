// Stand-in for the Mobile Ads AdSize (no ad server here): a width and height in dp; q is INVALID,
// i the 320x50 banner, d marks an anchored adaptive size.
package k5;

public final class f_2 {
    public static final f_2 q = new f_2(0, 0);
    public static final f_2 i = new f_2(320, 50);
    public final int width;
    public final int height;
    public boolean d;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
