/*
 * Holds app-wide flags, permission request codes and the rank badge lookup.
 */
package config;

import com.quavifen.huaxin.R;

public class FinalParameter {

    public static final boolean IsDebug = false;

    //是否是google play包
    public static final boolean IsGooglePlay = false;
    public static final int WRITE_COARSE_LOCATION_REQUEST_CODE = 1000;
    public static final int READ_PHONE_STATE = 1001;
    public static final int READ_READING_PROTOCOL = 1002;
    public static final int MAINTAIN_INFO = 10001;
    public static final int NeedPermission = 999; //需要授权界面
    public static int[] ImgRank = {R.mipmap.ico_13, R.mipmap.ico_14, R.mipmap.ico_15, R.mipmap.ico_17, R.mipmap.ico_16};


    /**
     * Maps a rank to a badge: 0 and 1 give ImgRank[0]; 2 to 5 give ImgRank[Rank-1], so 3 gives
     * ico_15; 6 or more give ImgRank[4]. A negative rank throws ArrayIndexOutOfBoundsException.
     */
    public static int GetRanks(int Rank) {
        if (Rank == 0) return ImgRank[Rank];

        if (Rank < 6) {
            return ImgRank[Rank - 1];
        } else {
            return ImgRank[4];
        }
    }


}
