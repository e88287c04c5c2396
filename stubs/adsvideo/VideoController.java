// Stand-in for the Mobile Ads SDK (not served here): the VideoController, as in k5.o_2.
package adsvideo;

public class VideoController extends k5.o_2 {
}
