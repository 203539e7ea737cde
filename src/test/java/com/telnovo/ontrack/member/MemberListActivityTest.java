/*
 * Tests MemberListActivity, which receives a GroupMaster as the "groupMaster" extra. It must list
 * only that group's members, as "member name|group name", pick up members added later, and share
 * the group's code through a chooser. Groups and members are written through FirebaseRepository,
 * and the looper is idled so listeners deliver before the rows are read.
 */
package com.telnovo.ontrack.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.telnovo.ontrack.R;
import com.telnovo.ontrack.app.FirebaseRepository;
import com.telnovo.ontrack.group.GroupMaster;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MemberListActivityTest {

    @Test
    public void listsOnlyTheGroupsMembersAndSharesItsCode() {
        // Signed in, as the app is when it writes groups (earlier screens' listeners read the user).
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("member.list@test.example", "pw");
        // Each group gets the uid "uid-" plus its name. getGroupId is read from the group after
        // saveGroup, when members are linked to it.
        GroupMaster a = group("mlA");
        GroupMaster b = group("mlB");
        member(a, "mlAnn");
        member(b, "mlBob");
        // Members are saved as A, B, A; the expected rows keep A's two in save order and drop Bob
        // of group B.
        member(a, "mlCid");
        MemberListActivity activity = Robolectric.buildActivity(MemberListActivity.class,
                new Intent().putExtra("groupMaster", a)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Each row shows the member name, then the group name.
        assertEquals("mlAnn|mlA;mlCid|mlA;", rows(activity));
        member(a, "mlDan");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("mlAnn|mlA;mlCid|mlA;mlDan|mlA;", rows(activity));

        // The menu item with id R.id.login is the one that shares the code.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.login));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Code is :" + a.getGroupCode()));
    }

    /**
     * Does not idle; callers run the looper before reading rows.
     */
    private static String rows(MemberListActivity activity) {
        String rows = "";
        for (int i = 0; i < activity.recyclerView.getChildCount(); i++) {
            View row = activity.recyclerView.getChildAt(i);
            rows += ((TextView) row.findViewById(R.id.text_view_city_name)).getText() + "|"
                    + ((TextView) row.findViewById(R.id.text_view_city_short_name)).getText() + ";";
        }
        return rows;
    }

    private static GroupMaster group(String name) {
        GroupMaster group = new GroupMaster();
        group.setName(name);
        group.setUid("uid-" + name);
        new FirebaseRepository().saveGroup(group);
        return group;
    }

    private static void member(GroupMaster group, String name) {
        MemberModel member = new MemberModel();
        member.setGroupId(group.getGroupId());
        member.setGroupName(group.getName());
        member.setMemberName(name);
        new FirebaseRepository().saveMember(member);
    }
}
