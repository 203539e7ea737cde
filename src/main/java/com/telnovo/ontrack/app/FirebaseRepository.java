/*
 * Writes group, member and user-location records to the Firebase Realtime Database. For groups and
 * members, push() generates a fresh unique key, the key is stored on the model as its id, and the
 * model is written under that key. A user's location entry is keyed by the email with its dots
 * removed.
 */
package com.telnovo.ontrack.app;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.telnovo.ontrack.group.GroupMaster;
import com.telnovo.ontrack.member.MemberModel;

public class FirebaseRepository extends BaseActivity {
    private DatabaseReference databaseReference;
    public void saveGroup(GroupMaster groupMaster) {

        databaseReference = FirebaseDatabase.getInstance().getReference("GROUP_MASTER");

        String key = databaseReference.push().getKey();
        groupMaster.setGroupId(key);
        // Builds a seven-character code from characters 1–4 of the key and characters 1–3 of the
        // uid, then uppercases it. For example, key "-Abcd12" and uid "xYz9Q" give "ABCD" + "YZ9"
        // = "ABCDYZ9". A uid shorter than four characters throws StringIndexOutOfBoundsException.
        groupMaster.setGroupCode((key.substring(1,5)+groupMaster.getUid().substring(1,4)).toUpperCase());
        // The id and code are set before the write, so the stored record already contains both.
        databaseReference.child(key).setValue(groupMaster);
    }

    public void saveMember(MemberModel member) {

        databaseReference = FirebaseDatabase.getInstance().getReference("GROUP_MEMBER");
        String key = databaseReference.push().getKey();
        member.setMemberId(key);
        databaseReference.child(key).setValue(member);
    }

    public void saveUserLocation(String userEmail, String groupCode) {

        databaseReference = FirebaseDatabase.getInstance().getReference("USER_LOCATION");
        databaseReference.child( userEmail.replace(".","")).child("groupCode").setValue(groupCode);
    }
}
