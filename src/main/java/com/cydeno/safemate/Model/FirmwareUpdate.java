/*
 * Decides whether any stored device has newer firmware by comparing each device's version_code
 * with a version column chosen by its type and project. For every row from
 * queryUnionAllVersionDevice it reads device_version_table again and uses only that table's first
 * row. The database is opened at entry and closed before return, and both cursors are closed along
 * the way.
 */
package com.cydeno.safemate.Model;

import android.database.Cursor;

import com.cydeno.safemate.Database.Database;

public class FirmwareUpdate {
	/**
	 * Returns true if at least one row qualifies. The flag is only ever set to true, so every row
	 * is still visited after a match and later rows cannot clear it.
	 */
	public static boolean checkDeviceFirmwareUpdate(Database mdatabase)
	{
		boolean NeedUpdate=false;
		mdatabase.open(); 	
		
		Cursor query_cursor = mdatabase.queryUnionAllVersionDevice();
		// An empty or null result skips the loop and leaves the answer false.
		if(query_cursor!=null&&query_cursor.moveToFirst())
		{
			
			for(int i=0;i<query_cursor.getCount();i++)
			{
				// moveToFirst only confirms that a row exists, so each pass moves to position i
				// explicitly.
				query_cursor.moveToPosition(i);		
				// Column positions are looked up by name on every row, so the query must return
				// columns named exactly type, project, online and version_code.
				int type =query_cursor.getInt(query_cursor.getColumnIndex("type"));
				int project=query_cursor.getInt(query_cursor.getColumnIndex("project"));
				String  mac=query_cursor.getString(query_cursor.getColumnIndex("mac"));
				int online=query_cursor.getInt(query_cursor.getColumnIndex("online"));
				int version=query_cursor.getInt(query_cursor.getColumnIndex("version_code"));
				
				// Queried again for each device row and closed at the end of that pass, so only
				// one version cursor is open at a time.
				Cursor version_cursor=mdatabase.queryData("device_version_table");
				if(version_cursor!=null&&version_cursor.moveToFirst())
				{
					// The switch picks a column by type and then by project. A type with no case,
					// or a project with no branch under its type, reads no column and leaves the
					// flag as it was.
					switch(type)
					{
						// Under this type only project 1 is checked, against yet6131_version.
						case 5:
							if(project==1)
							{
								int app_version=version_cursor.getInt(version_cursor.getColumnIndex("yet6131_version"));
								// A device counts only if the table's version is strictly greater
								// and its online value is 1 or 3. For example, version_code 10
								// against a table value of 12 with online 3 sets the flag, while
								// online 2 or equal versions do not.
								if(app_version>version&&(online==1||online==3))
									NeedUpdate=true;
							}
							
							break;
						// Projects other than 1 and 2 go straight to break without a check.
						case 4:
							if(project==1)
							{
								int app_version=version_cursor.getInt(version_cursor.getColumnIndex("yet848_version"));
								if(app_version>version&&(online==1||online==3))
									NeedUpdate=true;
							}
							else if(project==2)
							{
								int app_version=version_cursor.getInt(version_cursor.getColumnIndex("yet858_version"));
								if(app_version>version&&(online==1||online==3))
									NeedUpdate=true;
							}
							
							break;
						// Project 1 reads yet846_version and project 2 reads yet847_version; any
						// other project is skipped.
						case 3:
							if(project==1)
							{
								int app_version=version_cursor.getInt(version_cursor.getColumnIndex("yet846_version"));
								if(app_version>version&&(online==1||online==3))
									NeedUpdate=true;
							}
							else if(project==2)
							{
								int app_version=version_cursor.getInt(version_cursor.getColumnIndex("yet847_version"));
								if(app_version>version&&(online==1||online==3))
									NeedUpdate=true;
							}
							
							break;
						// Projects 1 to 5 each read a separate column, and any other project value
						// is ignored.
						case 33:
							if(project==1)
							{
								int app_version=version_cursor.getInt(version_cursor.getColumnIndex("yet6200_version"));
								if(app_version>version&&(online==1||online==3))
									NeedUpdate=true;
							}
							else if(project==2)
							{
								int app_version=version_cursor.getInt(version_cursor.getColumnIndex("yet6201_version"));
								if(app_version>version&&(online==1||online==3))
									NeedUpdate=true;
							}
							else if(project==3)
							{
								int app_version=version_cursor.getInt(version_cursor.getColumnIndex("yet6202_version"));
								if(app_version>version&&(online==1||online==3))
									NeedUpdate=true;
							}
							else if(project==4)
							{
								int app_version=version_cursor.getInt(version_cursor.getColumnIndex("yet6203_version"));
								if(app_version>version&&(online==1||online==3))
									NeedUpdate=true;
							}
							else if(project==5)
							{
								int app_version=version_cursor.getInt(version_cursor.getColumnIndex("yet6204_version"));
								if(app_version>version&&(online==1||online==3))
									NeedUpdate=true;
							}
							break;
						// Projects 1 to 4 map to yet6002_version through yet6005_version; other
						// projects are skipped.
						case 6:
							if(project==1)
							{
								int app_version=version_cursor.getInt(version_cursor.getColumnIndex("yet6002_version"));
								if(app_version>version&&(online==1||online==3))
									NeedUpdate=true;
								
							}
							else if(project==2)
							{
								int app_version=version_cursor.getInt(version_cursor.getColumnIndex("yet6003_version"));
								if(app_version>version&&(online==1||online==3))
									NeedUpdate=true;
								
							}
							else if(project==3)
							{
								int app_version=version_cursor.getInt(version_cursor.getColumnIndex("yet6004_version"));
								if(app_version>version&&(online==1||online==3))
									NeedUpdate=true;
								
							}
							else if(project==4)
							{
								int app_version=version_cursor.getInt(version_cursor.getColumnIndex("yet6005_version"));
								if(app_version>version&&(online==1||online==3))
									NeedUpdate=true;
								
							}
							break;
						// Only projects 1 and 4 to 8 are handled under this type, so projects 2
						// and 3 read nothing.
						case 2:
							if(project==1)
							{
								int app_version=version_cursor.getInt(version_cursor.getColumnIndex("yet866_version"));
								if(app_version>version&&(online==1||online==3))
									NeedUpdate=true;
								
							}
							else if(project==7)
							{
								int app_version=version_cursor.getInt(version_cursor.getColumnIndex("yet866_3_version"));
								if(app_version>version&&(online==1||online==3))
									NeedUpdate=true;
								
							}
							else if(project==4)
							{
								int app_version=version_cursor.getInt(version_cursor.getColumnIndex("yet868_version"));
								if(app_version>version&&(online==1||online==3))
									NeedUpdate=true;
								
							}
							else if(project==5)
							{
								int app_version=version_cursor.getInt(version_cursor.getColumnIndex("yet845_version"));
								if(app_version>version&&(online==1||online==3))
									NeedUpdate=true;
								
							}
							else if(project==6)
							{
								int app_version=version_cursor.getInt(version_cursor.getColumnIndex("yet863_version"));
								if(app_version>version&&(online==1||online==3))
									NeedUpdate=true;
								
							}
							else if(project==8)
							{
								int app_version=version_cursor.getInt(version_cursor.getColumnIndex("yet6006_version"));
								if(app_version>version&&(online==1||online==3))
									NeedUpdate=true;
								
							}
							break;
						case 7:
							// The project branches here are not in numeric order. Each value
							// appears only once, so their order does not change which column is
							// read.
							if(project==3)
							{
								int app_version=version_cursor.getInt(version_cursor.getColumnIndex("yet401_version"));
								if(app_version>version&&(online==1||online==3))
									NeedUpdate=true;
								
							}
							else if(project==2)
							{
								int app_version=version_cursor.getInt(version_cursor.getColumnIndex("yet402_version"));
								if(app_version>version&&(online==1||online==3))
									NeedUpdate=true;
								
							}
							else if(project==4)
							{
								int app_version=version_cursor.getInt(version_cursor.getColumnIndex("yet402t_version"));
								if(app_version>version&&(online==1||online==3))
									NeedUpdate=true;
								
							}
							else if(project==5)
							{
								int app_version=version_cursor.getInt(version_cursor.getColumnIndex("yetsc403_version"));
								if(app_version>version&&(online==1||online==3))
									NeedUpdate=true;
								
							}
							else if(project==6)
							{
								int app_version=version_cursor.getInt(version_cursor.getColumnIndex("yet402jy_version"));
								if(app_version>version&&(online==1||online==3))
									NeedUpdate=true;
								
							}
							else if(project==11)
							{
								int app_version=version_cursor.getInt(version_cursor.getColumnIndex("yet402yj_version"));
								if(app_version>version&&(online==1||online==3))
									NeedUpdate=true;
								
							}
							else if(project==1)
							{
								int app_version=version_cursor.getInt(version_cursor.getColumnIndex("yet404_version"));
								if(app_version>version&&(online==1||online==3))
									NeedUpdate=true;
								
							}
							else if(project==7)
							{
								int app_version=version_cursor.getInt(version_cursor.getColumnIndex("yet404_2_version"));
								if(app_version>version&&(online==1||online==3))
									NeedUpdate=true;
								
							}
							else if(project==8)
							{
								int app_version=version_cursor.getInt(version_cursor.getColumnIndex("yet404_3_version"));
								if(app_version>version&&(online==1||online==3))
									NeedUpdate=true;
								
							}
							else if(project==10)
							{
								int app_version=version_cursor.getInt(version_cursor.getColumnIndex("yet404_3_s36_version"));
								if(app_version>version&&(online==1||online==3))
									NeedUpdate=true;
								
							}
							else if(project==9||project==12||project==13||project==14)
							{
								int app_version=version_cursor.getInt(version_cursor.getColumnIndex("yet402_3_version"));
								if(app_version>version&&(online==1||online==3))
									NeedUpdate=true;
								
							}
							break;
						// Projects 2, 3, 4 and 14 have no branch here. The columns for projects
						// 12, 13 and 15 are read by their exact names, which lack the _version
						// ending the others use.
						case 1:
							if(project==1)
							{
								int app_version=version_cursor.getInt(version_cursor.getColumnIndex("yet6950_version"));
								if(app_version>version&&(online==1||online==3))
									NeedUpdate=true;
								
							}
							else if(project==5)
							{
								int app_version=version_cursor.getInt(version_cursor.getColumnIndex("yet6955_version"));
								if(app_version>version&&(online==1||online==3))
									NeedUpdate=true;
								
							}
							else if(project==6)
							{
								int app_version=version_cursor.getInt(version_cursor.getColumnIndex("yet6956_version"));
								if(app_version>version&&(online==1||online==3))
									NeedUpdate=true;
								
							}
							else if(project==7)
							{
								int app_version=version_cursor.getInt(version_cursor.getColumnIndex("yet6956_2_version"));
								if(app_version>version&&(online==1||online==3))
									NeedUpdate=true;
								
							}
							else if(project==8)
							{
								int app_version=version_cursor.getInt(version_cursor.getColumnIndex("yet6955_2_version"));
								if(app_version>version&&(online==1||online==3))
									NeedUpdate=true;
								
							}
							else if(project==9)
							{
								int app_version=version_cursor.getInt(version_cursor.getColumnIndex("yet6956_3_version"));
								if(app_version>version&&(online==1||online==3))
									NeedUpdate=true;
								
							}
							else if(project==10)
							{
								int app_version=version_cursor.getInt(version_cursor.getColumnIndex("yet6956_3_s12_version"));
								if(app_version>version&&(online==1||online==3))
									NeedUpdate=true;
								
							}
							else if(project==11)
							{
								int app_version=version_cursor.getInt(version_cursor.getColumnIndex("yet6956_4_version"));
								if(app_version>version&&(online==1||online==3))
									NeedUpdate=true;
								
							}
							else if(project==12)
							{
								int app_version=version_cursor.getInt(version_cursor.getColumnIndex("yet6956_Intelligent_VOICE"));
								if(app_version>version&&(online==1||online==3))
									NeedUpdate=true;
								
							}
							else if(project==13)
							{
								int app_version=version_cursor.getInt(version_cursor.getColumnIndex("yet6956_1"));
								if(app_version>version&&(online==1||online==3))
									NeedUpdate=true;
								
							}
							else if(project==15)
							{
								int app_version=version_cursor.getInt(version_cursor.getColumnIndex("yet6956_6_0"));
								if(app_version>version&&(online==1||online==3))
									NeedUpdate=true;
								
							}
							break;
						// Only project 1 is checked for this type.
						case 9:
							if(project==1)
							{
								int app_version=version_cursor.getInt(version_cursor.getColumnIndex("yet8002_version"));
								if(app_version>version&&(online==1||online==3))
									NeedUpdate=true;
								
							}
							break;
					}
				}
				// Closed whether or not moveToFirst succeeded, so an empty version table does not
				// leave a cursor open.
				if(version_cursor!=null)
					version_cursor.close();
			}
		}
		
		
		// The device cursor is closed only after the loop has finished reading every row from it.
		if(query_cursor!=null)
			query_cursor.close();
		// Closing here pairs with the open at entry, so callers get the database back closed
		// whatever the result.
		mdatabase.close();
		return NeedUpdate;
	}
}
