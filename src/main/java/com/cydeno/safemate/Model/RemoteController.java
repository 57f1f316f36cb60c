/*
 * Holds one remote controller tied to a device mac, with its order, name, id, brand, frequency,
 * speed and a list of RemoteControllerKey entries. The whole object, keys included, can be carried
 * in a Parcel, with the Parcel constructor and writeToParcel mirroring each other. Constructors
 * that take no id derive one from the current time. Keys are added one at a time, or the list is
 * replaced whole, and removal matches on key order.
 */
package com.cydeno.safemate.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydeno.safemate.Util.PhoneBase;

import java.util.ArrayList;

public class RemoteController implements Parcelable {
	private String devicemac;
	private int remoteorder;
	private String remotename;
	private int remoteid;
	private int remotebrand;
	private int remotefrequency;
	private int remotespeed=0;

	private ArrayList<RemoteControllerKey> keylist;

	public RemoteController(){
		devicemac=null;
		remoteorder=0;
		remotename=null;
		// The id is the current time in whole seconds cast to int, so 5,250 ms gives 5, and two
		// controllers made within the same second share an id.
		remoteid= (int) (PhoneBase.dateToMs(PhoneBase.getCurrentDate())/1000);
		remotebrand=0;
		// Frequency starts at 5 and speed at 0 when nothing is given.
		remotefrequency=5;
		remotespeed=0;
		keylist=new ArrayList<>();
	}
	public RemoteController(String mac,int r_order,String r_name,int brand,int frequency,int speed){
		devicemac=mac;
		remoteorder=r_order;
		remotename=r_name;
		remoteid= (int) (PhoneBase.dateToMs(PhoneBase.getCurrentDate())/1000);
		remotebrand=brand;
		remotefrequency=frequency;
		remotespeed=speed;
		keylist=new ArrayList<>();
	}

	public RemoteController(String mac,int r_order,String r_name,int id,int brand,int frequency,int speed){
		devicemac=mac;
		remoteorder=r_order;
		remotename=r_name;
		remoteid=id;
		remotebrand=brand;
		remotefrequency=frequency;
		remotespeed=speed;
		keylist=new ArrayList<>();
	}

	/**
	 * Fields are read in exactly the order writeToParcel writes them: string, int, string, four
	 * ints, then the key list. Changing one side without the other misreads every later field.
	 */
	protected RemoteController(Parcel in) {
		devicemac = in.readString();
		remoteorder = in.readInt();
		remotename = in.readString();
		remoteid = in.readInt();
		remotebrand = in.readInt();
		remotefrequency = in.readInt();
		remotespeed = in.readInt();
		keylist = in.createTypedArrayList(RemoteControllerKey.CREATOR);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(devicemac);
		parcel.writeInt(remoteorder);
		parcel.writeString(remotename);
		parcel.writeInt(remoteid);
		parcel.writeInt(remotebrand);
		parcel.writeInt(remotefrequency);
		parcel.writeInt(remotespeed);
		parcel.writeTypedList(keylist);
	}

	public static final Creator<RemoteController> CREATOR = new Creator<RemoteController>() {
		@Override
		public RemoteController createFromParcel(Parcel in) {
			return new RemoteController(in);
		}

		@Override
		public RemoteController[] newArray(int size) {
			return new RemoteController[size];
		}
	};

	public void setDeviceMac(String mac){
		devicemac=mac;
	}
	public void setRemoteOrder(int r_order){
		remoteorder=r_order;
	}
	public void setRemoteName(String r_name){
		remotename=r_name;
	}
	public void setRemoteId(int id){
		remoteid=id;
	}
	public void setRemoteBrand(int brand){
		remotebrand=brand;
	}
	public void setRemoteFrequency(int frequency){
		remotefrequency=frequency;
	}

	public void setRemotespeed(int speed){
		remotespeed=speed;
	}

	/**
	 * Keeps the caller's list itself rather than a copy, so later changes through either reference
	 * affect both. A null list makes setRemoteKey and removeRemoteKey throw.
	 */
	public void setRemoteKeyList(ArrayList<RemoteControllerKey> list){keylist=list;}

	public void setRemoteKey(RemoteControllerKey key){
		keylist.add(key);
	}

	public String getDeviceMac(){
		return devicemac;
	}
	public int getRemoteOrder(){
		return remoteorder;
	}
	public String getRemoteName(){
		return remotename;
	}
	public int getRemoteId(){
		return remoteid;
	}
	public int getRemoteBrand(){
		return remotebrand;
	}
	public int getRemoteFrequency(){
		return remotefrequency;
	}

	public int getRemotespeed(){
		return  remotespeed;
	}
	/**
	 * Returns the internal list, so edits to it change this controller.
	 */
	public ArrayList<RemoteControllerKey> getRemoteKeyList(){return keylist;}

	/**
	 * Matches by key order only and removes just the first match. For keys with orders 1, 2 and 2,
	 * removing a key with order 2 leaves orders 1 and 2, and an order with no match changes
	 * nothing.
	 */
	public void removeRemoteKey(RemoteControllerKey key){
		for(int i=0;i<keylist.size();i++){
			if(keylist.get(i).getKeyOrder()==key.getKeyOrder()){
				keylist.remove(i);
				break;
			}
		}
	}

	@Override
	public String toString() {
		return "RemoteController{" +
				"devicemac='" + devicemac + '\'' +
				", remoteorder=" + remoteorder +
				", remotename='" + remotename + '\'' +
				", remoteid=" + remoteid +
				", remotebrand=" + remotebrand +
				", remotefrequency=" + remotefrequency +
				", remotespeed=" + remotespeed +
				", keylist=" + keylist +
				'}';
	}
}
