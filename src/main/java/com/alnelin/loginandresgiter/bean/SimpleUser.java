/*
 * Holds one user's account and profile record, which LiteOrm maps to the tab_user table with the
 * phone number as primary key and a one-to-one link to a SimpleUserPreferences row. Most members
 * are plain getters and setters over private fields, with no checks on the values they store. The
 * object crosses Android component boundaries as a Parcelable: writeToParcel writes every field in
 * a fixed order, and CREATOR rebuilds it through the protected Parcel constructor, which reads the
 * fields back in that same order. equals and hashCode work over one shared set of thirty fields,
 * and clone returns a shallow copy.
 */
package com.alnelin.loginandresgiter.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Mapping;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.litesuits.orm.db.enums.Relation;
import com.alnelin.common.managements.user.IUser;
import com.alnelin.common.managements.user.IUserPreferences;
import com.alnelin.common.utils.PoJoCopier;

@Table(SimpleUser.TABLE_NAME)
public class SimpleUser implements IUser, Parcelable {

    public static final String TABLE_NAME = "tab_user";

    public static String getTableName() {

        return TABLE_NAME;
    }

    public static final int OTHER = 0x00;
    public static final int MAN = 0x01;
    public static final int WOMAN = 0x02;


    /**
     * Four methods touch this one field, starting at 0: getState and setState from IUser, and
     * getmUserState and setmUserState.
     */
    @Column("user_state")
    private int mUserState = 0;

    @Column("token")
    private String token;

    /**
     * With AssignType.BY_MYSELF, the key is whatever value setPhone or the parcel supplies, not
     * one the database generates, so two users with the same phone share one key.
     */
    @Column("phone")
    @PrimaryKey(AssignType.BY_MYSELF)
    private long phone;

    private String password;

    @Column("md5_password")
    private String MD5Password;


    @Column("birthday")
    private long birthday;

    @Column("sex")
    private int sex;

    @Column("nickname")
    private String nickname;

    @Column("headaddress")
    private String headaddress;

    @Column("age")
    private int age;

    @Column("easemob_user_name")
    private String easemobUsername;

    @Column("user_information")
    private String userInformation;

    @Column("invite_code")
    private String inviteCode;

    @Column("user_name")
    private String userName;

    @Column("_weight")
    private float weight;

    @Column("_height")
    private float height;

    @Column("_uid")
    private String uid;

    @Column("_last_login_time")
    private long lastLoginTime;

    /**
     * Starts at -1 rather than 0, so a user whose type was never set can be told apart from type
     * 0.
     */
    @Column("_type")
    @PoJoCopier.Ignore
    private int type = -1;

    @Column("_profession")
    private String profession;//专业

    @Column("_divisionname")
    private String divisionname;//科室

    @Column("_jobtitle")
    private String jobtitle;//职称

    @Column("_sparemoney")
    private float sparemoney;//剩余金额

    @Column("_usergrade")
    private float usergrade;//积分

    @Column("_name")
    private String name;//真实名称

    @Column("_isvip")
    private  boolean isvip;//是否是vip

    @Column("_isauth")
    private int isauth;//1已认证 0未认证

    @Column("_hospital")
    private String hospital;//就职医院

    private String invitenickname;//邀请人的昵称

    @Column("_ispaypwd")
    private boolean ispaypwd;//是否设置支付密码

    @Column("_isphone")
    private boolean isphone;//是否认证手机号

    private int expiretime;//积分的有益时间


    /**
     * 积分数
     */
    private int mIntegral;


    /**
     * 积分数(百分比)
     */

    private float mIntegralScale;

    /**
     * Written to the parcel as its last byte. Neither equals nor hashCode reads it.
     */
    @Column("_isNew")
    private boolean isNew;//是否是新用户

    public SimpleUser() {
    }



    /**
     * Only ispaypwd comes from the argument. Every other field keeps its initializer, so type is
     * -1 and preference is a fresh SimpleUserPreferences with its defaults.
     */
    public SimpleUser(boolean b){
        ispaypwd =b;
    }
    public boolean ispaypwd() {
        return ispaypwd;
    }

    public void setIspaypwd(boolean ispaypwd) {
        this.ispaypwd = ispaypwd;
    }

    /**
     * Android finds this public static CREATOR field to rebuild a SimpleUser from a Parcel.
     * createFromParcel hands the parcel to the protected constructor, and newArray only allocates
     * an array of nulls.
     */
    public static final Creator<SimpleUser> CREATOR = new Creator<SimpleUser>() {
        public SimpleUser createFromParcel(Parcel source) {
            return new SimpleUser(source);
        }

        public SimpleUser[] newArray(int size) {
            return new SimpleUser[size];
        }
    };

    /**
     * Returns the shared CREATOR instance, not a new one.
     */
    public static Parcelable.Creator<SimpleUser> getCREATOR() {
        return CREATOR;
    }

    @Override
    public void setState(int state) {
        mUserState = state;
    }

    @Override
    public int getState() {
        return mUserState;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getDivisionname() {
        return divisionname;
    }

    public void setDivisionname(String divisionname) {
        this.divisionname = divisionname;
    }

    public String getJobtitle() {
        return jobtitle;
    }

    public void setJobtitle(String jobtitle) {
        this.jobtitle = jobtitle;
    }

    public float getSparemoney() {
        return sparemoney;
    }

    public void setSparemoney(float sparemoney) {
        this.sparemoney = sparemoney;
    }

    public float getUsergrade() {
        return usergrade;
    }

    public void setUsergrade(float usergrade) {
        this.usergrade = usergrade;
    }

    /**
     * The int overload widens to float, which holds integers exactly only up to 2^24. For example,
     * 16777217 is stored as 16777216.
     */
    public void setUsergrade(int usergrade) {
        this.usergrade = usergrade;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isvip() {
        return isvip;
    }

    public void setIsvip(boolean isvip) {
        this.isvip = isvip;
    }

    public int getIsauth() {
        return isauth;
    }

    public void setIsauth(int isauth) {
        this.isauth = isauth;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getInvitenickname() {
        return invitenickname;
    }

    public void setInvitenickname(String invitenickname) {
        this.invitenickname = invitenickname;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    /**
     * Object.clone copies field by field, so the copy shares the same preference object and String
     * references with the original, and later setter calls on that shared preference show in both.
     * If Object.clone throws CloneNotSupportedException, the stack trace is printed and null is
     * returned, so callers must handle a null result.
     */
    @Override
    public IUser clone() {
        IUser oUser = null;
        try {
            oUser = (IUser) super.clone();   // Object 中的  clone()识别出你要复制的是哪一个对象
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return oUser;

    }


    /**
     * Users are equal only when both are exactly this class and thirty fields match. Because
     * getClass is used, a subclass instance never equals a plain SimpleUser. isphone, expiretime,
     * invitenickname, mIntegral, mIntegralScale and isNew are not compared, so users that differ
     * only in those fields are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SimpleUser that = (SimpleUser) o;

        if (mUserState != that.mUserState) return false;
        if (phone != that.phone) return false;
        if (birthday != that.birthday) return false;
        if (sex != that.sex) return false;
        if (age != that.age) return false;
        // Float.compare is used here and for height, sparemoney and usergrade instead of ==. With
        // it, NaN equals NaN, and 0.0f and -0.0f count as different.
        if (Float.compare(that.weight, weight) != 0) return false;
        if (Float.compare(that.height, height) != 0) return false;
        if (lastLoginTime != that.lastLoginTime) return false;
        if (type != that.type) return false;
        if (Float.compare(that.sparemoney, sparemoney) != 0) return false;
        if (Float.compare(that.usergrade, usergrade) != 0) return false;
        if (isvip != that.isvip) return false;
        if (isauth != that.isauth) return false;
        if (ispaypwd != that.ispaypwd) return false;
        // Each object field is compared null-safely: two nulls match, null against non-null does
        // not, and otherwise the field's own equals decides.
        if (token != null ? !token.equals(that.token) : that.token != null) return false;
        if (password != null ? !password.equals(that.password) : that.password != null)
            return false;
        if (MD5Password != null ? !MD5Password.equals(that.MD5Password) : that.MD5Password != null)
            return false;
        if (nickname != null ? !nickname.equals(that.nickname) : that.nickname != null)
            return false;
        if (headaddress != null ? !headaddress.equals(that.headaddress) : that.headaddress != null)
            return false;
        if (easemobUsername != null ? !easemobUsername.equals(that.easemobUsername) : that.easemobUsername != null)
            return false;
        if (userInformation != null ? !userInformation.equals(that.userInformation) : that.userInformation != null)
            return false;
        if (inviteCode != null ? !inviteCode.equals(that.inviteCode) : that.inviteCode != null)
            return false;
        if (userName != null ? !userName.equals(that.userName) : that.userName != null)
            return false;
        // Equality of preference depends on SimpleUserPreferences.equals, which compares its three
        // turn flags and id but not silentMod.
        if (preference != null ? !preference.equals(that.preference) : that.preference != null)
            return false;
        if (uid != null ? !uid.equals(that.uid) : that.uid != null) return false;
        if (profession != null ? !profession.equals(that.profession) : that.profession != null)
            return false;
        if (divisionname != null ? !divisionname.equals(that.divisionname) : that.divisionname != null)
            return false;
        if (jobtitle != null ? !jobtitle.equals(that.jobtitle) : that.jobtitle != null)
            return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        return !(hospital != null ? !hospital.equals(that.hospital) : that.hospital != null);

    }

    public boolean isphone() {
        return isphone;
    }

    public void setIsphone(boolean isphone) {
        this.isphone = isphone;
    }

    /**
     * Folds the same thirty fields that equals compares into a chain that multiplies by 31 at each
     * step, so users that equals treats as equal always hash alike. Any field added to one method
     * must be added to the other in step.
     */
    @Override
    public int hashCode() {
        int result = mUserState;
        result = 31 * result + (token != null ? token.hashCode() : 0);
        // Each long is folded by XOR-ing its high and low 32 bits before the int cast. For
        // example, phone 4294967297 (2^32 + 1) gives 4294967297 ^ 1 = 4294967296, which casts to
        // 0.
        result = 31 * result + (int) (phone ^ (phone >>> 32));
        result = 31 * result + (password != null ? password.hashCode() : 0);
        result = 31 * result + (MD5Password != null ? MD5Password.hashCode() : 0);
        result = 31 * result + (int) (birthday ^ (birthday >>> 32));
        result = 31 * result + sex;
        result = 31 * result + (nickname != null ? nickname.hashCode() : 0);
        result = 31 * result + (headaddress != null ? headaddress.hashCode() : 0);
        result = 31 * result + age;
        result = 31 * result + (easemobUsername != null ? easemobUsername.hashCode() : 0);
        result = 31 * result + (userInformation != null ? userInformation.hashCode() : 0);
        result = 31 * result + (inviteCode != null ? inviteCode.hashCode() : 0);
        result = 31 * result + (userName != null ? userName.hashCode() : 0);
        result = 31 * result + (preference != null ? preference.hashCode() : 0);
        // The != test is numeric, so both +0.0f and -0.0f add 0, while every other value adds its
        // raw bits. That stays consistent with Float.compare in equals, since unequal objects may
        // share a hash.
        result = 31 * result + (weight != +0.0f ? Float.floatToIntBits(weight) : 0);
        result = 31 * result + (height != +0.0f ? Float.floatToIntBits(height) : 0);
        result = 31 * result + (uid != null ? uid.hashCode() : 0);
        result = 31 * result + (int) (lastLoginTime ^ (lastLoginTime >>> 32));
        result = 31 * result + type;
        result = 31 * result + (profession != null ? profession.hashCode() : 0);
        result = 31 * result + (divisionname != null ? divisionname.hashCode() : 0);
        result = 31 * result + (jobtitle != null ? jobtitle.hashCode() : 0);
        result = 31 * result + (sparemoney != +0.0f ? Float.floatToIntBits(sparemoney) : 0);
        result = 31 * result + (usergrade != +0.0f ? Float.floatToIntBits(usergrade) : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (isvip ? 1 : 0);
        result = 31 * result + isauth;
        result = 31 * result + (hospital != null ? hospital.hashCode() : 0);
        result = 31 * result + (ispaypwd ? 1 : 0);
        return result;
    }

    public int getmUserState() {
        return mUserState;
    }

    public void setmUserState(int mUserState) {
        this.mUserState = mUserState;
    }

    public String getMD5Password() {
        return MD5Password;
    }

    public void setMD5Password(String MD5Password) {
        this.MD5Password = MD5Password;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getPhone() {
        return phone;
    }

    public void setPhone(long phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }


    @Mapping(Relation.OneToOne)
    private SimpleUserPreferences preference = new SimpleUserPreferences();

    /**
     * Returns the stored object itself, typed as IUserPreferences, while setPreference accepts
     * only SimpleUserPreferences. It is non-null by default, but null after setPreference(null) or
     * after reading a parcel that carried null.
     */
    public IUserPreferences getPreference() {
        return preference;
    }

    public void setPreference(SimpleUserPreferences preference) {
        this.preference = preference;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public int getSex() {
        return sex;
    }

    public int getExpiretime() {
        return expiretime;
    }

    public void setExpiretime(int expiretime) {
        this.expiretime = expiretime;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadaddress() {
        return headaddress;
    }

    public void setHeadaddress(String headaddress) {
        this.headaddress = headaddress;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getEasemobUsername() {
        return easemobUsername;
    }

    public void setEasemobUsername(String easemobUsername) {
        this.easemobUsername = easemobUsername;
    }

    public String getUserInformation() {
        return userInformation;
    }

    public void setUserInformation(String userInformation) {
        this.userInformation = userInformation;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    /**
     * Prints most fields, with password and MD5Password exactly as stored and preference through
     * its own toString. invitenickname, mIntegral, mIntegralScale and isNew are not printed.
     */
    @Override
    public String toString() {
        return "SimpleUser{" +
                "mUserState=" + mUserState +
                ", token='" + token + '\'' +
                ", phone=" + phone +
                ", password='" + password + '\'' +
                ", MD5Password='" + MD5Password + '\'' +
                ", birthday=" + birthday +
                ", sex=" + sex +
                ", nickname='" + nickname + '\'' +
                ", headaddress='" + headaddress + '\'' +
                ", age=" + age +
                ", easemobUsername='" + easemobUsername + '\'' +
                ", userInformation='" + userInformation + '\'' +
                ", inviteCode='" + inviteCode + '\'' +
                ", userName='" + userName + '\'' +
                ", preference=" + preference +
                ", weight=" + weight +
                ", height=" + height +
                ", uid='" + uid + '\'' +
                ", lastLoginTime=" + lastLoginTime +
                ", type=" + type +
                ", profession='" + profession + '\'' +
                ", divisionname='" + divisionname + '\'' +
                ", jobtitle='" + jobtitle + '\'' +
                ", sparemoney=" + sparemoney +
                ", usergrade=" + usergrade +
                ", name='" + name + '\'' +
                ", isvip=" + isvip +
                ", isauth=" + isauth +
                ", hospital='" + hospital + '\'' +
                ", ispaypwd=" + ispaypwd +
                ", isphone=" + isphone +
                ", expiretime=" + expiretime +
                '}';
    }

    /**
     * 设置积分
     *
     * @param integral
     */
    public void setIntegral(final int integral) {
        mIntegral = integral;
    }

    /**
     * 获取积分
     *
     * @return 积分值
     */
    public int getIntegral() {
        return mIntegral;
    }

    /**
     * 设置积分比
     *
     * @param integralScale
     */
    public void setIntegralScale(final float integralScale) {
        mIntegralScale = integralScale;
    }

    /**
     * 获取积分比
     *
     * @return 积分比
     */
    public float getIntegralScale() {
        return mIntegralScale;
    }

    @Override
    public int describeContents() {
        // No flags are set because nothing written to the parcel is a file descriptor.
        return 0;
    }

    /**
     * Writes all thirty-six instance fields in a fixed order that the Parcel constructor reads
     * back one for one. A Parcel stores no field names, so inserting, removing or reordering a
     * write without the matching read shifts every value after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mUserState);
        dest.writeString(this.token);
        dest.writeLong(this.phone);
        dest.writeString(this.password);
        dest.writeString(this.MD5Password);
        dest.writeLong(this.birthday);
        dest.writeInt(this.sex);
        dest.writeString(this.nickname);
        dest.writeString(this.headaddress);
        dest.writeInt(this.age);
        dest.writeString(this.easemobUsername);
        dest.writeString(this.userInformation);
        dest.writeString(this.inviteCode);
        dest.writeString(this.userName);
        // writeParcelable records the nested object's class name ahead of its data, so a null
        // preference travels as null and the reader needs a class loader to resolve the class.
        dest.writeParcelable(this.preference, flags);
        dest.writeFloat(this.weight);
        dest.writeFloat(this.height);
        dest.writeString(this.uid);
        dest.writeLong(this.lastLoginTime);
        dest.writeInt(this.type);
        dest.writeString(this.profession);
        dest.writeString(this.divisionname);
        dest.writeString(this.jobtitle);
        dest.writeFloat(this.sparemoney);
        dest.writeFloat(this.usergrade);
        dest.writeString(this.name);
        // Each boolean goes out as one byte, 1 or 0. The reader treats any non-zero byte as true.
        dest.writeByte(isvip ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isauth);
        dest.writeString(this.hospital);
        dest.writeByte(ispaypwd ? (byte) 1 : (byte) 0);
        dest.writeByte(isphone ? (byte) 1 : (byte) 0);
        dest.writeInt(this.expiretime);
        dest.writeString(this.invitenickname);
        dest.writeInt(this.mIntegral);
        dest.writeFloat(this.mIntegralScale);
        dest.writeByte((byte) (isNew ? 1 : 0));
    }

    /**
     * Field initializers run first, so type starts at -1 and preference is a new object. Every
     * field is then overwritten from the parcel in the order writeToParcel used.
     */
    protected SimpleUser(Parcel in) {
        this.mUserState = in.readInt();
        this.token = in.readString();
        this.phone = in.readLong();
        this.password = in.readString();
        this.MD5Password = in.readString();
        this.birthday = in.readLong();
        this.sex = in.readInt();
        this.nickname = in.readString();
        this.headaddress = in.readString();
        this.age = in.readInt();
        this.easemobUsername = in.readString();
        this.userInformation = in.readString();
        this.inviteCode = in.readString();
        this.userName = in.readString();
        // Passing the SimpleUserPreferences class loader lets readParcelable resolve the class
        // name that writeParcelable stored. The result replaces the default preference object, and
        // is null if null was written.
        this.preference = in.readParcelable(SimpleUserPreferences.class.getClassLoader());
        this.weight = in.readFloat();
        this.height = in.readFloat();
        this.uid = in.readString();
        this.lastLoginTime = in.readLong();
        this.type = in.readInt();
        this.profession = in.readString();
        this.divisionname = in.readString();
        this.jobtitle = in.readString();
        this.sparemoney = in.readFloat();
        this.usergrade = in.readFloat();
        this.name = in.readString();
        this.isvip = in.readByte() != 0;
        this.isauth = in.readInt();
        this.hospital = in.readString();
        this.ispaypwd = in.readByte() != 0;
        this.isphone = in.readByte() != 0;
        this.expiretime = in.readInt();
        this.invitenickname = in.readString();
        this.mIntegral = in.readInt();
        this.mIntegralScale = in.readFloat();
        this.isNew = in.readByte() != 0;
    }
}
