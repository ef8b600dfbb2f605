/*
 * Robolectric tests that drive the app end to end against the local HTTP server started by
 * LauncherRun's pointAtReplacement. start waits for MainActivity's background load. openCategory
 * then taps a category row, builds GroupsActivity from the intent that tap started, and lets it
 * settle. Ad calls are checked through "Ads" log lines, Toasts through ShadowToast, and started
 * intents through each activity's shadow.
 */
package com.brisaren.whatsappgroup;

import static com.brisaren.whatsappgroup.LauncherRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.widget.ImageView;

import com.brisaren.whatsappgroup.Views.GroupsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The link of the first group in category 0, which must match what the server serves for that
     * group.
     */
    private static final String LINK = "https://chat.whatsapp.com/FrSchool10";

    private static boolean logged(String message) {
        // Matches by prefix, so "AdView.loadAd" also matches "AdView.loadAd: banner loaded".
        return ShadowLog.getLogsForTag("Ads").stream().anyMatch(item -> item.msg.startsWith(message));
    }

    /** Starts the app and taps the category at position; returns the groups screen it opens. */
    private static Activity openCategory(int position) throws Exception {
        pointAtReplacement();
        Activity main = start();
        // Robolectric only records the started intent, so the test builds the next screen itself
        // from it.
        row(main, position, R.id.layout_list_item).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        Activity groups = Robolectric.buildActivity(GroupsActivity.class, intent).setup().get();
        // Lets the new list lay out and any background work post its results before rows are
        // looked up.
        idle();
        return groups;
    }

    private static int favouriteIcon(Activity groups) {
        // Compares icon states by the drawable resource id the image was created from.
        return shadowOf(((ImageView) row(groups, 0, R.id.img_fav)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listsTheApisCategoriesAndLoadsTheBanner() throws Exception {
        pointAtReplacement();
        Activity main = start();
        // The served data holds three categories, with "Friends" first.
        assertEquals(3, list(main).getAdapter().getItemCount());
        assertEquals("Friends", text(main, 0, R.id.tv_cat));
        assertTrue(logged("AdView.loadAd"));
    }

    @Test
    public void anUnreachableApiShowsAToastAndAnEmptyList() throws Exception {
        pointAtReplacement();
        // Binding port 0 picks a free port; closing the socket leaves a port nobody listens on, so
        // the app's connection fails.
        try (ServerSocket closed = new ServerSocket(0)) {
            // Encoded because load Base64-decodes the address; flag 0 is Base64.DEFAULT.
            Glob_Clas.LrU = Base64.encodeToString(("http://127.0.0.1:" + closed.getLocalPort() + "/api").getBytes(), 0);
        }
        Activity main = start();
        assertEquals("Could not load the groups", ShadowToast.getTextOfLatestToast());
        // A null adapter shows that load never reached its UI step.
        assertNull(list(main).getAdapter());
    }

    @Test
    public void aTappedCategoryListsOnlyItsGroupsAfterAnInterstitial() throws Exception {
        // Position 1 is Sports; only its three groups should appear, first "Football Fans", with
        // other categories' groups filtered out.
        Activity groups = openCategory(1);
        assertTrue(logged("InterstitialAd.show"));
        assertEquals("Sports", groups.getTitle());
        assertEquals(3, list(groups).getAdapter().getItemCount());
        assertEquals("Football Fans", text(groups, 0, R.id.tv_grp_name));
    }

    @Test
    public void theFavouriteIconTogglesTheStoredGroup() throws Exception {
        // Within one test the favourites database outlives each activity, so reopening the
        // category shows the stored state.
        Activity groups = openCategory(0);
        row(groups, 0, R.id.img_fav).performClick();
        assertEquals(R.drawable.ic_favorite_black_fill, favouriteIcon(groups));
        assertEquals("Save favourite group", ShadowToast.getTextOfLatestToast());

        // A fresh GroupsActivity must read the saved favourite back as a filled icon.
        groups = openCategory(0);
        assertEquals(R.drawable.ic_favorite_black_fill, favouriteIcon(groups));
        row(groups, 0, R.id.img_fav).performClick();
        assertEquals(R.drawable.ic_favorite_black, favouriteIcon(groups));
        assertEquals("Removed favourite group", ShadowToast.getTextOfLatestToast());
        // After the removal, a third screen must show the empty icon again.
        assertEquals(R.drawable.ic_favorite_black, favouriteIcon(openCategory(0)));
    }

    @Test
    public void joinViewsTheLinkAndShareSendsTitleAndLink() throws Exception {
        Activity groups = openCategory(0);
        row(groups, 0, R.id.btn_join_grp).performClick();
        Intent view = shadowOf(groups).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(LINK, view.getDataString());

        row(groups, 0, R.id.btn_share_grp).performClick();
        // Share goes through a chooser, whose EXTRA_INTENT carries the actual SEND intent.
        Intent send = shadowOf(groups).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Spells out the exact text, including the space after "\n" and the trailing space.
        assertEquals("Let me recommend you School Friends Group \n" + LINK + " ", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
