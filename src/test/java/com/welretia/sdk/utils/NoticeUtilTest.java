/*
 * Checks NoticeUtil, a dialog with a title, a message and two buttons, under Robolectric. The
 * tests cover the words it shows, its default button words, how button clicks reach a listener,
 * and the width it gives its window. Views are found by resource name at run time through
 * ResourceHelper rather than by R constants.
 */
package com.welretia.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NoticeUtilTest {

    private Activity activity;
    private final List<String> clicks = new ArrayList<>();

    @Before
    public void createActivity() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Looks a view up by its id name; the names must match the dialog layout, or findViewById
     * gives null and reading its text fails.
     */
    private TextView view(NoticeUtil dialog, String name) {
        return dialog.findViewById(ResourceHelper.getResource(activity, name, "id"));
    }

    private List<String> texts(NoticeUtil dialog) {
        List<String> texts = new ArrayList<>();
        // The order is title, message, positive, negative, matching the order of each expected
        // list below.
        for (String name : new String[]{"tv_title", "tv_message", "positiveBn", "negtiveBn"}) {
            texts.add(view(dialog, name).getText().toString());
        }
        return texts;
    }

    @Test
    public void showsTitleMessageAndButtonWords() {
        NoticeUtil dialog = new NoticeUtil(activity).setTitle("公告").setMessage("维护中").setPositive("好的").setNegtive("稍后");
        dialog.show();

        assertTrue(dialog.isShowing());
        assertEquals(Arrays.asList("公告", "维护中", "好的", "稍后"), texts(dialog));
    }

    @Test
    public void buttonsWithoutWordsShowDefaults() {
        NoticeUtil dialog = new NoticeUtil(activity).setTitle("公告").setMessage("维护中");
        dialog.show();

        assertEquals(Arrays.asList("公告", "维护中", "确定", "取消"), texts(dialog));
    }

    @Test
    public void clicksReachTheListenerAndWithoutOneChangeNothing() {
        NoticeUtil dialog = new NoticeUtil(activity);
        dialog.show();
        // A click before any listener is set must neither throw nor close the dialog.
        view(dialog, "positiveBn").performClick();
        assertTrue(dialog.isShowing());

        dialog.setOnClickBottomListener(new NoticeUtil.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                clicks.add("positive");
            }

            @Override
            public void onNegtiveClick() {
                clicks.add("negtive");
            }
        });
        view(dialog, "positiveBn").performClick();
        view(dialog, "negtiveBn").performClick();
        // Each click reaches its own callback once, in click order.
        assertEquals(Arrays.asList("positive", "negtive"), clicks);
    }

    @Test
    public void windowIsNinetyPercentOfTheScreenWidth() {
        NoticeUtil dialog = new NoticeUtil(activity);
        dialog.show();

        int screenWidth = NoticeUtil.getDisplayMetrics(activity).widthPixels;
        // A zero width would make the expected value 0 and let the check pass for a window that
        // was never sized.
        assertTrue(screenWidth > 0);
        // The cast truncates: a 1080 px screen gives 972, and a 1081 px one gives 972.9, so 972.
        assertEquals((int) (screenWidth * 0.9), dialog.getWindow().getAttributes().width);
    }
}
