/*
 * Holds one comment with its reply-target details and its nested replies, and makes it a
 * Parcelable so a whole thread can be passed between Android components. writeToParcel and the
 * Parcel constructor handle the same sixteen fields in the same order, mostly alphabetical, with
 * sonList last. CREATOR routes unparceling through that constructor.
 */
package com.hi.life.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Comment implements Parcelable {

    public String id;
    public String parentId;
    public String fkId;
    public String content;
    public String userId;
    public String nickName;
    public String photo;

    public String pUser;
    public String pContent;
    public String pNickName;
    public int sonNum;
    public String state;
    public String sort;

    public long crtTime;
    public String crtUser;
    public List<Comment> sonList;

    public Comment() {
    }


    /**
     * Reads in the same order writeToParcel writes; the child list is created first because
     * readList appends into an existing list rather than returning one.
     */
    public Comment(Parcel in) {
        content = in.readString();
        crtTime = in.readLong();
        crtUser = in.readString();
        fkId = in.readString();
        id = in.readString();
        nickName = in.readString();
        pContent = in.readString();
        pNickName = in.readString();
        pUser = in.readString();
        parentId = in.readString();
        photo = in.readString();
        sonNum = in.readInt();
        sort = in.readString();
        state = in.readString();
        userId = in.readString();
        sonList = new ArrayList<>();
        in.readList(sonList, Comment.class.getClassLoader());
    }

    public static final Creator<Comment> CREATOR = new Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel in) {
            return new Comment(in);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(content);
        dest.writeLong(crtTime);
        dest.writeString(crtUser);
        dest.writeString(fkId);
        dest.writeString(id);
        dest.writeString(nickName);
        dest.writeString(pContent);
        dest.writeString(pNickName);
        dest.writeString(pUser);
        dest.writeString(parentId);
        dest.writeString(photo);
        dest.writeInt(sonNum);
        dest.writeString(sort);
        dest.writeString(state);
        dest.writeString(userId);
        // writeList stores each child with its class name, so nested replies are written
        // recursively through this same method and rebuilt through CREATOR on the reading side.
        dest.writeList(sonList);
    }
}
