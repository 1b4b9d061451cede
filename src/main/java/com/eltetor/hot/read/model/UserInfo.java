/*
 * Data holder for a user profile: user_name, img_url, phone, sex, nicheng, ciry_code, city,
 * longitude, latitude and age, all stored as strings. The fields are public and also have getters
 * and setters, so both routes act on the same value. toString prints them all under a label that
 * differs from the class name.
 */
package com.eltetor.hot.read.model;

public class UserInfo {
    public String user_name;
    public String img_url;
    public String phone;
    public String sex;
    public String nicheng;
    public String ciry_code;
    public String city;
    /**
     * Coordinates are kept as strings, for example "30.5", so callers must parse them before using
     * them as numbers. The same holds for age.
     */
    public String longitude;
    public String latitude;
    public String age;

    public String getAge() {
        return age;
    }

    public String getCiry_code() {
        return ciry_code;
    }

    public String getCity() {
        return city;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getNicheng() {
        return nicheng;
    }

    public String getPhone() {
        return phone;
    }

    public String getSex() {
        return sex;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setCiry_code(String ciry_code) {
        this.ciry_code = ciry_code;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setNicheng(String nicheng) {
        this.nicheng = nicheng;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
    @Override
    public String toString() {
        // The printed label is UserInfoLogin, so a text search for "UserInfo{" will not find this
        // output.
        return "UserInfoLogin{" +
                "user_name='" + user_name + '\'' +
                ", img_url='" + img_url + '\'' +
                ", phone='" + phone + '\'' +
                ", sex='" + sex + '\'' +
                ", nicheng='" + nicheng + '\'' +
                ", ciry_code='" + ciry_code + '\'' +
                ", city='" + city + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", age='" + age + '\'' +
                '}';
    }

}
