/*
 * Data holder for a group record: seven string fields with getters and setters, plus Parcelable
 * support so a group can travel in an Intent extra, as the tests do under the key groupMaster. The
 * public no-argument constructor and the getter/setter pairs let database snapshots be read back
 * into it with getValue. The parcel constructor restores exactly what writeToParcel wrote.
 */
package com.telnovo.ontrack.group;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupMaster implements Parcelable {
    private String groupId;
    private String groupCode;
    private String name;
    private String description;
    private String createdBy;
    private String createdDate;
    private String uid;

    public GroupMaster() {
    }

    /**
     * Reads the seven strings in exactly the order writeToParcel writes them. Reordering or adding
     * a field on one side only would shift every later value; for example, the name would land in
     * groupCode.
     */
    protected GroupMaster(Parcel in) {
        groupId = in.readString();
        groupCode = in.readString();
        name = in.readString();
        description = in.readString();
        createdBy = in.readString();
        createdDate = in.readString();
        uid = in.readString();
    }

    /**
     * Android uses this to rebuild groups from a parcel, either singly or as a typed array.
     */
    public static final Creator<GroupMaster> CREATOR = new Creator<GroupMaster>() {
        @Override
        public GroupMaster createFromParcel(Parcel in) {
            return new GroupMaster(in);
        }

        @Override
        public GroupMaster[] newArray(int size) {
            return new GroupMaster[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout the parcel constructor depends on. Null strings are
        // written and read back as null.
        dest.writeString(groupId);
        dest.writeString(groupCode);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(createdBy);
        dest.writeString(createdDate);
        dest.writeString(uid);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
