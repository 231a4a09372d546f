package com.norlelix.sdk.xiaomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.request.GenericRequest;
import com.norlelix.sdk.LinkSDK;
import com.sx.kgtcc.mi.R;
import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class NativeAdsTest extends SdkTestBase {
    /**
     * Style numbers as passed to showNativeAd and hideNativeAd.
     */
    private static final int BANNER = 2, MID_CHANGE = 3, MID = 4, BOTTOM = 5;
    private static final MMAdImage ICON = new MMAdImage("icon");

    /** jumpLeisureSubject adds the slots' containers in this order: banner, mid, bottom, mid_change. */
    private View slot(int style) {
        // Maps a style to its position in creation order; for example MID, which is 4, is at index
        // 1.
        return content.getChildAt(Arrays.asList(BANNER, MID, BOTTOM, MID_CHANGE).indexOf(style));
    }

    @Test
    public void feedSlotsShowTheirAdAndHide() {
        // Creates all four slots, each starting invisible.
        ads.jumpLeisureSubject();
        idle();
        for (int style : new int[]{BANNER, MID_CHANGE, MID, BOTTOM}) {
            View slot = slot(style);
            assertEquals(View.INVISIBLE, slot.getVisibility());
            ads.showNativeAd(style);
            idle();
            assertEquals(View.VISIBLE, slot.getVisibility());
            assertTrue(text(slot, R.id.view_ad_cta).startsWith("Open mi_native_"));
            if (style == MID || style == MID_CHANGE) {
                assertTrue(text(slot, R.id.view_title).startsWith("Ad mi_native_"));
            }
            ads.hideNativeAd(style);
            assertEquals(View.INVISIBLE, slot.getVisibility());

            ads.showNativeAd(style);
            idle();
            assertEquals(View.VISIBLE, slot.getVisibility());
            // The slot's own close button hides it as hideNativeAd does.
            slot.findViewById(R.id.btn_close).performClick();
            assertEquals(View.INVISIBLE, slot.getVisibility());
        }
    }

    @Test
    public void nativeIdsSplitAcrossTheSlots() {
        ads.jumpLeisureSubject();
        idle();
        // NATIVE_ID holds at least three comma-separated ids: banner and mid take the first two in
        // either order, bottom takes the third, and mid_change reuses the banner's or the
        // bottom's.
        String[] ids = LinkSDK.getInstance().getSDKParams().getString("NATIVE_ID").split(",");
        String banner = text(slot(BANNER), R.id.view_ad_cta).substring("Open ".length());
        String mid = text(slot(MID), R.id.view_ad_cta).substring("Open ".length());
        String bottom = text(slot(BOTTOM), R.id.view_ad_cta).substring("Open ".length());
        String midChange = text(slot(MID_CHANGE), R.id.view_ad_cta).substring("Open ".length());
        assertEquals(new HashSet<>(Arrays.asList(ids[0], ids[1])), new HashSet<>(Arrays.asList(banner, mid)));
        assertEquals(ids[2], bottom);
        // For example, with ids a, b and c, bottom is c and mid_change is a, b or c, whichever the
        // banner or bottom slot got.
        assertTrue(midChange.equals(banner) || midChange.equals(bottom));
    }

    @Test
    public void otherStylesDoNothing() {
        // Only this banner slot should exist afterwards; styles 1, 3.5 and 6 add no view and do
        // not hide it, and 3.5 shows that a fraction is not cut down to 3.
        ads.showNativeAd(BANNER);
        idle();
        for (double style : new double[]{1, 3.5, 6}) {
            ads.showNativeAd(style);
            ads.hideNativeAd(style);
            idle();
        }
        assertEquals(1, content.getChildCount());
        assertEquals(View.VISIBLE, lastContentView().getVisibility());
    }

    @Test
    public void bannerSlotImages() {
        // Pattern type 1 with one image repeats it into all three image views; type 3 with three
        // images puts one in each.
        View slot = render(BANNER, 1, null, "u1");
        assertImages(slot, "u1", "u1", "u1");
        slot = render(BANNER, 3, null, "u1", "u2", "u3");
        assertImages(slot, "u1", "u2", "u3");
    }

    @Test
    public void midSlotImages() {
        // The icon is used when present; otherwise the first image stands in as the icon, and with
        // two images the large view gets the second.
        assertIconAndLarge(render(MID, 1, ICON, "u1"), "icon", "u1");
        assertIconAndLarge(render(MID, 1, null, "u1"), "u1", "u1");
        assertIconAndLarge(render(MID, 3, null, "u1", "u2"), "u1", "u2");
    }

    @Test
    public void midChangeSlotImages() {
        assertIconAndLarge(render(MID_CHANGE, 2, ICON, "u1"), "icon", "u1");
        assertIconAndLarge(render(MID_CHANGE, 2, null, "u1"), "u1", "u1");
        // Pattern type 3 leaves both views with no Glide request, while types 2 and 4 fill them as
        // the mid slot does.
        assertIconAndLarge(render(MID_CHANGE, 3, null, "u1", "u2"), null, null);
        assertIconAndLarge(render(MID_CHANGE, 4, null, "u1", "u2"), "u1", "u2");
    }

    @Test
    public void bottomSlotImages() {
        assertEquals("u1", imageUrl(render(BOTTOM, 1, null, "u1"), R.id.view_large_image));
        // The bottom slot's large image is the last image in the list, here u3 of three.
        assertEquals("u3", imageUrl(render(BOTTOM, 3, null, "u1", "u2", "u3"), R.id.view_large_image));
    }

    @Test
    public void midSlotLaysOutSideBySideOnAWideScreen() {
        // The landscape qualifier makes the mid slot lay its ad out horizontally and show the full
        // title.
        RuntimeEnvironment.setQualifiers("land");
        View slot = render(MID, 1, null, "u1");
        assertEquals(LinearLayout.HORIZONTAL, ((LinearLayout) slot.findViewById(R.id.view_ad_view)).getOrientation());
        assertEquals("Ad title", text(slot, R.id.view_title));
    }

    @Test
    public void hiddenBottomAdStaysHiddenWhenReloaded() {
        ads.showNativeAd(BOTTOM);
        View slot = lastContentView();
        // The slot is added at once but fills its texts only in a later task, so tasks run until
        // the call-to-action appears; the hide then comes before any later queued work, which must
        // not make the slot visible again.
        while (text(slot, R.id.view_ad_cta).isEmpty()) {
            runOneTask();
        }
        ads.hideNativeAd(BOTTOM);
        idle();
        assertEquals(View.INVISIBLE, slot.getVisibility());
    }

    /** Shows one slot of a newly started game with a feed ad of this pattern type and these images. */
    private View render(int style, int patternType, MMAdImage icon, String... urls) {
        // A fresh game makes showNativeAd create the slot anew, so it takes the ad set just below.
        startGame();
        List<MMAdImage> images = new ArrayList<>();
        for (String url : urls) {
            images.add(new MMAdImage(url));
        }
        MMAdFeed.setNextAd(new MMFeedAd("Ad title", "Ad description", "Open", patternType, icon, images));
        ads.showNativeAd(style);
        idle();
        return lastContentView();
    }

    private static void assertImages(View slot, String first, String second, String third) {
        assertEquals(first, imageUrl(slot, R.id.composImg1));
        assertEquals(second, imageUrl(slot, R.id.composImg2));
        assertEquals(third, imageUrl(slot, R.id.composImg3));
    }

    private static void assertIconAndLarge(View slot, String icon, String large) {
        assertEquals(icon, imageUrl(slot, R.id.view_icon));
        assertEquals(large, imageUrl(slot, R.id.view_large_image));
    }

    /** The URL of Glide's request on the image view, or null when Glide loaded none into it. */
    private static String imageUrl(View slot, int id) {
        // Glide keeps its request as the view's tag, so no tag means no image was loaded.
        Object request = slot.findViewById(id).getTag();
        if (request == null) {
            return null;
        }
        try {
            // The URL sits in the request's private model field, read by reflection; a reflection
            // failure fails the test.
            Field model = GenericRequest.class.getDeclaredField("model");
            model.setAccessible(true);
            return (String) model.get(request);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
