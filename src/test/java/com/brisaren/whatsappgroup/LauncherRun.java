package com.brisaren.whatsappgroup;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brisaren.whatsappgroup.Views.MainActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import restapi.ApiServer;

/**
 * The start command (mvn -q test -Dtest=LauncherRun): does the host's part under Robolectric and
 * prints the launcher screen. The tests reuse its steps.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherRun {
    private static String api;

    /** Starts the REST API replacement once, points the app's addresses at it, creates PicassoProvider. */
    public static void pointAtReplacement() throws Exception {
        // Only the first call starts a server. Later calls reuse its address.
        if (api == null) {
            api = ApiServer.start();
        }
        // The address is stored Base64-encoded, as MainActivity decodes it. Flag 0 adds a line
        // break that the decoding ignores.
        Glob_Clas.LrU = Base64.encodeToString((api + "api").getBytes(), 0);
        Glob_Clas.LrU_img = api + "images/";
        Glob_Clas.wha_icn_LrU = Base64.encodeToString((api + "icon/").getBytes(), 0);
        // Picasso takes its Context from this provider, which Robolectric does not create on its
        // own. The authority is the application id plus ".com.squareup.picasso".
        Robolectric.setupContentProvider(PicassoProvider.class, "com.brisaren.whatsappgroup.com.squareup.picasso");
    }

    /** Creates MainActivity as the launcher would; waits until its list is loaded or a Toast shows. */
    public static MainActivity start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits at most 100 rounds, about 5 s of real sleep. It stops as soon as the load has set
        // an adapter or shown the failure Toast.
        for (int i = 0; i < 100 && list(activity).getAdapter() == null && ShadowToast.shownToastCount() == 0; i++) {
            idle();
        }
        // One more round lets the first rows bind.
        idle();
        return activity;
    }

    /** Lets background work (the API call, Picasso) go on, then runs what it posted to the UI. */
    public static void idle() throws Exception {
        // The sleep gives real threads time to run. idleFor then advances the main looper's clock
        // and runs everything posted, delayed tasks too.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
    }

    public static RecyclerView list(Activity activity) {
        View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // MainActivity's content is a LinearLayout whose first child is the list. GroupsActivity's
        // content is the list itself.
        return (RecyclerView) (view instanceof RecyclerView ? view : ((ViewGroup) view).getChildAt(0));
    }

    /** The view with the given id in the list's row at position. */
    public static View row(Activity activity, int position, int id) {
        // A row that is not laid out gives a null holder, so this throws NullPointerException.
        return list(activity).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    public static CharSequence text(Activity activity, int position, int id) {
        return ((TextView) row(activity, position, id)).getText();
    }

    @Test
    public void run() throws Exception {
        pointAtReplacement();
        MainActivity activity = start();
        // Extra rounds let Picasso finish the category images before printing.
        for (int i = 0; i < 4; i++) {
            idle();
        }
        System.out.println("Screen: " + activity.getTitle());
        RecyclerView.Adapter<?> categories = list(activity).getAdapter();
        for (int i = 0; categories != null && i < categories.getItemCount(); i++) {
            System.out.println("  category: " + text(activity, i, R.id.tv_cat));
        }
        if (ShadowToast.shownToastCount() > 0) {
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            System.out.println("  ads: " + item.msg);
        }
    }
}
