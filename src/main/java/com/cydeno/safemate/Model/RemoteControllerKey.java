/*
 * Describes one key of a remote controller: the device mac and remote order it belongs to, its own
 * order, name, image, type and value, and it can be carried in a Parcel. RemoteController keeps a
 * list of these and removes them by key order.
 */
package com.cydeno.safemate.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class RemoteControllerKey implements Parcelable {

	private String devicemac=null;
	private int remoteorder=0;
	private int keyorder=0;
	private String keyname=null;
	private int keyimage=0;
	private int keytype=0;
	private int keyvalue=0;

	/**
	 * Only the value is set; mac and name stay null and the other fields stay 0.
	 */
	public RemoteControllerKey(int value){
		keyvalue=value;
	}

	public RemoteControllerKey(String mac,int r_order,int k_order,String k_name,int image,int type,int value){
		devicemac=mac;
		remoteorder=r_order;
		keyorder=k_order;
		keyname=k_name;
		keyimage=image;
		keytype=type;
		keyvalue=value;
	}

	/**
	 * Read order must match writeToParcel field for field: string, int, int, string, then three
	 * ints.
	 */
	protected RemoteControllerKey(Parcel in) {
		devicemac = in.readString();
		remoteorder = in.readInt();
		keyorder = in.readInt();
		keyname = in.readString();
		keyimage = in.readInt();
		keytype = in.readInt();
		keyvalue = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(devicemac);
		parcel.writeInt(remoteorder);
		parcel.writeInt(keyorder);
		parcel.writeString(keyname);
		parcel.writeInt(keyimage);
		parcel.writeInt(keytype);
		parcel.writeInt(keyvalue);
	}

	/**
	 * RemoteController's createTypedArrayList uses this CREATOR to rebuild each key from the
	 * parcel.
	 */
	public static final Creator<RemoteControllerKey> CREATOR = new Creator<RemoteControllerKey>() {
		@Override
		public RemoteControllerKey createFromParcel(Parcel in) {
			return new RemoteControllerKey(in);
		}

		@Override
		public RemoteControllerKey[] newArray(int size) {
			return new RemoteControllerKey[size];
		}
	};

	public void setDeviceMac(String mac){
		devicemac=mac;
	}
	public void setRemoteOrder(int r_order){
		remoteorder=r_order;
	}
	public void setKeyOrder(int k_order){
		keyorder=k_order;
	}
	public void setKeyName(String k_name){
		keyname=k_name;
	}
	public void setKeyImage(int image){
		keyimage=image;
	}
	public void setKeyType(int type){
		keytype=type;
	}
	public void setKeyValue(int value){
		keyvalue=value;
	}

	public String getDeviceMac(){
		return devicemac;
	}
	public int getRemoteOrder(){
		return remoteorder;
	}
	/**
	 * Key order is the only field RemoteController.removeRemoteKey compares, so two keys with
	 * equal order count as the same key there.
	 */
	public int getKeyOrder(){
		return keyorder;
	}
	public String getKeyName(){
		return keyname;
	}
	public int getKeyImage(){
		return keyimage;
	}
	public int getKeyType(){
		return keytype;
	}
	public int getKeyValue(){
		return keyvalue;
	}

	/**
	 * RemoteController.toString includes this text for each key in its list.
	 */
	@Override
	public String toString() {
		return "RemoteControllerKey{" +
				"devicemac='" + devicemac + '\'' +
				", remoteorder=" + remoteorder +
				", keyorder=" + keyorder +
				", keyname='" + keyname + '\'' +
				", keyimage=" + keyimage +
				", keytype=" + keytype +
				", keyvalue=" + keyvalue +
				'}';
	}
}
