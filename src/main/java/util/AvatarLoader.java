package util;

import com.brivivia.android.ui2.syritia.widget.SyritiaUserImageView;

/**
 * Loads a user's head image and its frame into a SyritiaUserImageView of the given size (px).
 */
public class AvatarLoader {

    public static void load(SyritiaUserImageView view, String headUrl, String frameUrl, int size) {
        if (view == null) {
            return;
        }
        view.setListImgSize(size);
        view.setUserImgUrl(headUrl);
        view.setUserSyritiaImgUrl(frameUrl);
        view.loadImages();
    }
}
