/*
 * Data holder for a group membership record: eight strings linking a member name to a group by id,
 * code and name, plus creator, creation date and a uid. It has no Parcelable support. The tests
 * save it through a repository and read it back from database snapshots with getValue, which needs
 * the public no-argument constructor and the matching getter/setter pairs.
 */
package com.telnovo.ontrack.member;

public class MemberModel {
    private String memberId;
    private String groupId;
    private String groupCode;
    private String memberName;
    private String groupName;
    private String createdBy;
    private String createdDate;
    /**
     * The join test expects this to equal the joined group's uid, not a separate value for the
     * member.
     */
    private String uid;

    public MemberModel() {
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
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

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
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
