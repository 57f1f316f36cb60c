/*
 * Carries one UDP monitor packet (type byte, device type, device id, command, length and payload)
 * and lets it cross component boundaries as a Parcelable. writeToParcel and the Parcel constructor
 * must keep the same field order, and because the reader pre-sizes each array, the writer's arrays
 * must already have those sizes.
 */
package com.cydeno.safemate.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class UDPMonitorPackageParcelable implements Parcelable
{
	private byte pack_type;// 包的类型
	private byte[] dev_type;// 设备类型
	private byte[] dev_mac;// 设备的唯一识别码
	private int command;// 设备命令
	/**
	 * Must equal data.length before parceling, because the reader allocates the payload array from
	 * this value.
	 */
	private int length;
	private byte[] data;

	public UDPMonitorPackageParcelable()
	{}

	public void setPackageType(byte pkt)
	{
		pack_type = pkt;
	}

	public byte getPackageType()
	{
		return pack_type;
	}

	public void setDeviceType(byte[] dtp)
	{
		dev_type = dtp;
	}

	public byte[] getDeviceType()
	{
		return dev_type;
	}

	public void setDeviceMac(byte[] dm)
	{
		dev_mac = dm;
	}

	public byte[] getDeviceMac()
	{
		return dev_mac;
	}

	public void setDeviceCommand(int cmd)
	{
		command = cmd;
	}

	public int getDeviceCommand()
	{
		return command;
	}

	public void setDeviceLength(int len)
	{
		length = len;
	}

	public int getDeviceLength()
	{
		return length;
	}

	public void setDeviceData(byte[] udp)
	{
		data = udp;
	}

	public byte[] getDeviceData()
	{
		return data;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeByte(pack_type);
		dest.writeByteArray(dev_type);
		dest.writeByteArray(dev_mac);
		dest.writeInt(command);
		dest.writeInt(length);
		dest.writeByteArray(data);
	}

	public UDPMonitorPackageParcelable(Parcel source)
	{
		pack_type = source.readByte();
		// readByteArray throws unless the written array has exactly the pre-allocated length, so
		// dev_type must hold 2 bytes and dev_mac 6, and neither may be null when written.
		dev_type = new byte[2];
		source.readByteArray(dev_type);
		dev_mac = new byte[6];
		source.readByteArray(dev_mac);
		command = source.readInt();
		length = source.readInt();
		data = new byte[length];
		source.readByteArray(data);
	}

	/**
	 * Required by the Parcelable contract; Android calls createFromParcel to rebuild the object on
	 * the receiving side.
	 */
	public static final Parcelable.Creator<UDPMonitorPackageParcelable>	CREATOR	= new Creator<UDPMonitorPackageParcelable>()
																						{
		@Override
		public UDPMonitorPackageParcelable[] newArray(int size)
		{
			return new UDPMonitorPackageParcelable[size];
		}

		@Override
		public UDPMonitorPackageParcelable createFromParcel(Parcel source)
		{
			return new UDPMonitorPackageParcelable(source);
		}
																							};
}
