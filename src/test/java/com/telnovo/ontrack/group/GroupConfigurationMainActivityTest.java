/*
 * Robolectric tests that drive the group screens through their views and then check what lands in
 * the Firebase database. Each test signs in a fresh user whose email ends in a nanoTime value, so
 * records from other tests never match its createdBy queries. Helpers type into fields, click, and
 * idle the main looper so that asynchronous callbacks have run before assertions. launch drains
 * the started-activity queue right after setup, so later next calls see only starts caused by the
 * test's own actions. read attaches a listener, idles, and returns the last snapshot delivered.
 */
package com.telnovo.ontrack.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.ontrack.R;
import com.telnovo.ontrack.home.StartMapActivity;
import com.telnovo.ontrack.login.LoginActivity_Single_Sign_in;
import com.telnovo.ontrack.map2.MainActivity;
import com.telnovo.ontrack.member.Confirm;
import com.telnovo.ontrack.member.JoinMemberActivity;
import com.telnovo.ontrack.member.MemberModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Creating a group and joining one by code (through JoinMemberActivity), with their menus. */
@RunWith(RobolectricTestRunner.class)
public class GroupConfigurationMainActivityTest {

    @Test
    public void createStoresGroupWithCodeAndOpensMap() {
        // Creating the account must leave it signed in by the time signIn returns, because the uid
        // is read from the current user straight away.
        String email = signIn("create");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        Activity config = launch(GroupConfigurationMainActivity.class, null);
        type(config, R.id.name, "job7 create group");
        type(config, R.id.txt_description, "job7 create text");
        click(config, R.id.btn_ok);
        // Passing confirms the OK button started MainActivity; next fails if no such start was
        // queued.
        next(config, MainActivity.class);

        // The email is unique to this run, so the first child of the createdBy query is the group
        // just saved.
        GroupMaster group = read("GROUP_MASTER", email).getChildren().iterator().next().getValue(GroupMaster.class);
        String key = group.getGroupId();
        // Reading the group again at its own key shows that groupId is the key of the node it is
        // stored under.
        assertEquals("job7 create text", read("GROUP_MASTER/" + key, null).getValue(GroupMaster.class).getDescription());
        // The code is characters 1 to 4 of the key followed by characters 1 to 3 of the uid,
        // upper-cased. For example, key -Nq7a… and uid u8Kd… give Nq7a plus 8Kd, which becomes
        // NQ7A8KD.
        assertEquals((key.substring(1, 5) + uid.substring(1, 4)).toUpperCase(), group.getGroupCode());
        assertEquals("job7 create group", group.getName());
        assertEquals(uid, group.getUid());
    }

    @Test
    public void joinByCodeStoresMemberAndConfirms() {
        String email = signIn("join");
        GroupMaster saved = group("job7 join group");
        // saveGroup is expected to fill in id and code on this same object, because both are read
        // back from saved below.
        new com.telnovo.ontrack.app.FirebaseRepository().saveGroup(saved);

        Activity config = launch(GroupConfigurationMainActivity.class, null);
        // Lower case with surrounding spaces, so the join button must trim and upper-case the code
        // before looking it up.
        type(config, R.id.txt_group_code, " " + saved.getGroupCode().toLowerCase() + " ");
        click(config, R.id.btn_join);
        // The join screen is launched with the exact intent the configuration screen started, so
        // it receives the group that was found by code.
        Activity join = launch(JoinMemberActivity.class, next(config, JoinMemberActivity.class));
        assertEquals(saved.getGroupCode(), text(join, R.id.txt_group_code));
        assertEquals("job7 join group", text(join, R.id.txt_group_name));
        assertEquals("about job7 join group", text(join, R.id.txt_description));
        type(join, R.id.name, "Job7 Joiner");
        click(join, R.id.btn_join);
        Activity confirm = launch(Confirm.class, next(join, Confirm.class));
        assertEquals("Group Join successfully", text(confirm, R.id.confirm));
        click(confirm, R.id.login);
        // The confirm screen's login button is expected to lead to the start map.
        next(confirm, StartMapActivity.class);

        MemberModel member = read("GROUP_MEMBER", email).getChildren().iterator().next().getValue(MemberModel.class);
        assertEquals("Job7 Joiner", read("GROUP_MEMBER/" + member.getMemberId(), null).getValue(MemberModel.class).getMemberName());
        assertEquals(saved.getGroupId(), member.getGroupId());
        assertEquals(saved.getGroupCode(), member.getGroupCode());
        assertEquals("job7 join group", member.getGroupName());
        assertEquals(saved.getUid(), member.getUid());
        assertTrue(member.getCreatedDate() != null);
        assertEquals(saved.getGroupCode(), read("USER_LOCATION/" + email.replace(".", "") + "/groupCode", null).getValue(String.class));
    }

    @Test
    public void emptyOrUnknownCodeAndEmptyNameAreRejected() {
        String email = signIn("reject");
        Activity config = launch(GroupConfigurationMainActivity.class, null);
        // With the code field empty, the join is rejected before any lookup.
        click(config, R.id.btn_join);
        assertEquals("Please enter group code !", ShadowToast.getTextOfLatestToast());
        type(config, R.id.txt_group_code, "JOB7-UNKNOWN");
        click(config, R.id.btn_join);
        assertEquals("Invalid group code!", ShadowToast.getTextOfLatestToast());
        // Neither rejected join may start a screen.
        assertNull(shadowOf(config).getNextStartedActivity());

        // The join screen is opened directly with a group that was never saved. An empty name must
        // leave this user with no GROUP_MEMBER record, so the query value is null.
        Activity join = launch(JoinMemberActivity.class, new Intent().putExtra("groupMaster", group("job7 reject group")));
        click(join, R.id.btn_join);
        assertEquals("Please enter Your Name !", ShadowToast.getTextOfLatestToast());
        assertNull(read("GROUP_MEMBER", email).getValue(Object.class));
    }

    @Test
    public void signedOutBothButtonsAskForLogin() {
        FirebaseAuth.getInstance().signOut();
        Activity config = launch(GroupConfigurationMainActivity.class, null);
        click(config, R.id.btn_join);
        click(config, R.id.btn_ok);
        // Each button checks sign-in first: two toasts in all, the create message last, and
        // nothing started.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Login is required to create a Group !", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(config).getNextStartedActivity());
    }

    @Test
    public void menusLogOutAndReopenOrOpenLogin() {
        signIn("menu");
        GroupMaster group = group("job7 menu group");
        group.setGroupCode("JOB7MENU");
        Activity join = launch(JoinMemberActivity.class, new Intent().putExtra("groupMaster", group));
        // While signed in, the toolbar item reads Logout; choosing it signs out and reopens the
        // join screen with the same group.
        selectLogin(join, "Logout");
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        Activity rejoin = launch(JoinMemberActivity.class, next(join, JoinMemberActivity.class));
        assertEquals("JOB7MENU", text(rejoin, R.id.txt_group_code));
        assertEquals("job7 menu group", text(rejoin, R.id.txt_group_name));
        assertEquals("about job7 menu group", text(rejoin, R.id.txt_description));
        // After logout the same item reads Login and opens the sign-in screen.
        selectLogin(rejoin, "Login");
        next(rejoin, LoginActivity_Single_Sign_in.class);

        signIn("menu2");
        Activity config = launch(GroupConfigurationMainActivity.class, null);
        // From the configuration screen, logout reopens the configuration screen itself rather
        // than the join screen.
        selectLogin(config, "Logout");
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        next(config, GroupConfigurationMainActivity.class);

        Activity reopened = launch(GroupConfigurationMainActivity.class, null);
        selectLogin(reopened, "Login");
        next(reopened, LoginActivity_Single_Sign_in.class);
    }

    private static String signIn(String prefix) {
        // The nanoTime part keeps every email unique, so createdBy queries match only this test's
        // records.
        String email = "job7." + prefix + "." + System.nanoTime() + "@test.example";
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "pw");
        return email;
    }

    /**
     * Builds an unsaved group owned by the current user; groupId and groupCode stay null until it
     * is saved.
     */
    private static GroupMaster group(String name) {
        GroupMaster group = new GroupMaster();
        group.setName(name);
        group.setDescription("about " + name);
        group.setCreatedBy(FirebaseAuth.getInstance().getCurrentUser().getEmail());
        group.setUid(FirebaseAuth.getInstance().getCurrentUser().getUid());
        return group;
    }

    private static Activity launch(Class<? extends Activity> screen, Intent intent) {
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        // The empty loop discards every start queued during setup, including any fired by
        // listeners left over from other tests.
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
        return activity;
    }

    // The login item of the menu the toolbar (the support action bar) shows.
    private static void selectLogin(Activity activity, String title) {
        // The item comes from the toolbar's own menu, so its title shows whether the screen
        // currently offers Login or Logout.
        MenuItem login = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.login);
        assertEquals(title, login.getTitle().toString());
        activity.onOptionsItemSelected(login);
        idle();
    }

    // The next start of that screen, passing over starts by other tests' listeners.
    private static Intent next(Activity activity, Class<?> screen) {
        // A null intent once the queue runs dry throws NullPointerException and fails the test. A
        // component prints as
        // ComponentInfo{com.telnovo.ontrack/com.telnovo.ontrack.map2.MainActivity}, and the
        // closing brace keeps MainActivity from matching a name such as MainActivity2.
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (!String.valueOf(intent.getComponent()).endsWith(screen.getName() + "}"));
        return intent;
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Idling after the click lets handlers and their database callbacks finish before the caller
     * asserts.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Runs every task posted to the main looper, which is where database and click callbacks are
     * delivered in these tests.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The data at path, or its children whose createdBy is the email.
    private static DataSnapshot read(String path, String email) {
        // A one-slot array lets the anonymous listener hand the snapshot back. If no callback ran
        // during idle, the result is null. The listener stays attached afterwards.
        final DataSnapshot[] last = new DataSnapshot[1];
        com.google.firebase.database.Query query = FirebaseDatabase.getInstance().getReference(path);
        (email == null ? query : query.orderByChild("createdBy").equalTo(email)).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                last[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return last[0];
    }
}
