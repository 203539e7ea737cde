/*
 * Robolectric tests for the two group list screens: groups the user created and groups the user
 * joined. Each test creates an account with a fixed email, saves groups or memberships through
 * FirebaseRepository, builds the activity, and reads the rendered RecyclerView rows as text pairs.
 * assertTapOpens checks that a touch opens members only when it lands on a row. The empty case
 * checks that the list hands over to configuration and stops listening once destroyed.
 */
package com.telnovo.ontrack.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.telnovo.ontrack.R;
import com.telnovo.ontrack.app.FirebaseRepository;
import com.telnovo.ontrack.member.MemberListActivity;
import com.telnovo.ontrack.member.MemberModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GroupListActivityTest {

    @Test
    public void myGroupsListsAndOpensTheTappedGroup() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("glMine@x.com", "pw");
        group("glMine A", "first");
        GroupMaster b = group("glMine B", "second");
        GroupListActivity activity = Robolectric.buildActivity(GroupListActivity.class).setup().get();

        // Own groups show the name over the description, in save order.
        assertEquals("glMine A|first;glMine B|second;", rows(activity.recyclerView));
        assertTapOpens(b, activity.recyclerView, activity);
    }

    @Test
    public void joinedGroupsListsAndOpensTheTappedGroup() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("glOwner@x.com", "pw");
        GroupMaster a = group("glJoin A", "");
        GroupMaster b = group("glJoin B", "");
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("glJoiner@x.com", "pw");
        join(a);
        join(b);
        JoinGroupListActivity activity = Robolectric.buildActivity(JoinGroupListActivity.class).setup().get();

        // Joined groups show the member name, then the group name.
        assertEquals("in glJoin A|glJoin A;in glJoin B|glJoin B;", rows(activity.recyclerView));
        assertTapOpens(b, activity.recyclerView, activity);
        // A membership saved after the screen is up appears as a third row, so the list follows
        // live data.
        join(group("glJoin C", ""));
        assertEquals("in glJoin A|glJoin A;in glJoin B|glJoin B;in glJoin C|glJoin C;", rows(activity.recyclerView));
    }

    /**
     * Sets createdBy to the joiner's fixed email, which is the account signed in when the
     * memberships are saved; memberId and uid stay unset.
     */
    private static void join(GroupMaster group) {
        MemberModel member = new MemberModel();
        member.setGroupId(group.getGroupId());
        member.setGroupCode(group.getGroupCode());
        member.setGroupName(group.getName());
        member.setMemberName("in " + group.getName());
        member.setCreatedBy("glJoiner@x.com");
        new FirebaseRepository().saveMember(member);
    }

    @Test
    public void noGroupsNorMembershipsOpensConfiguration() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("glNone@x.com", "pw");
        // With neither own groups nor memberships, the list is expected to start configuration and
        // finish itself.
        ActivityController<GroupListActivity> controller = Robolectric.buildActivity(GroupListActivity.class).setup();
        GroupListActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(GroupConfigurationMainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Once destroyed, the screen no longer follows the user's groups.
        controller.destroy();
        group("glNone A", "");
        shadowOf(Looper.getMainLooper()).idle();
        // A group saved after destroy must not populate the list, so the adapter is still null.
        assertNull(activity.recyclerView.getAdapter());
    }

    private static GroupMaster group(String name, String description) {
        GroupMaster group = new GroupMaster();
        group.setName(name);
        group.setDescription(description);
        group.setCreatedBy(FirebaseAuth.getInstance().getCurrentUser().getEmail());
        // The uid is built from the name rather than taken from the account, so each group gets a
        // distinct value.
        group.setUid("uid-" + name);
        // saveGroup fills in groupId and groupCode on this object, and assertTapOpens compares
        // them with the tapped row.
        new FirebaseRepository().saveGroup(group);
        return group;
    }

    private static String rows(RecyclerView view) {
        // Idling first lets pending database callbacks fill the adapter. Only laid-out children
        // are read, which is enough for the two or three rows used here.
        shadowOf(Looper.getMainLooper()).idle();
        String rows = "";
        for (int i = 0; i < view.getChildCount(); i++) {
            View row = view.getChildAt(i);
            // Each row adds its two texts with a bar between and a semicolon after; for example,
            // name glMine A and description first give "glMine A|first;".
            rows += ((TextView) row.findViewById(R.id.text_view_city_name)).getText() + "|"
                    + ((TextView) row.findViewById(R.id.text_view_city_short_name)).getText() + ";";
        }
        return rows;
    }

    /** A tap below the rows opens nothing; one on the second row opens MemberListActivity with its group. */
    private static void assertTapOpens(GroupMaster group, RecyclerView view, Activity activity) {
        View row = view.getChildAt(1);
        // The first pass taps 100 pixels below the second row, where no row is, and the check at
        // the top of the loop then finds nothing started. The second pass taps the row's middle;
        // for a row spanning 120 to 240, the taps fall at y 340 and then y 180.
        for (float y : new float[]{row.getBottom() + 100, row.getY() + row.getHeight() / 2f}) {
            assertNull(shadowOf(activity).getNextStartedActivity());
            // A down at time 0 and an up at time 10, both at x 10, form a single tap.
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, y, 0));
        }
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MemberListActivity.class.getName(), intent.getComponent().getClassName());
        GroupMaster sent = intent.getParcelableExtra("groupMaster");
        // Comparing id and code together shows the parcel carried the tapped group rather than
        // another one.
        assertEquals(group.getGroupId() + group.getGroupCode(), sent.getGroupId() + sent.getGroupCode());
    }
}
