/*
 * Holds an alarm configuration as nested plain objects: AlarmSetBean wraps one Alarm_action, which
 * wraps one Get. Get holds the motion enable and sensitivity, figure filter, stay delay and audio
 * type settings, plus a list of Action entries. Each class only stores and returns values; nothing
 * is checked or defaulted beyond Java's zero and null. Field names keep their capitalised
 * spellings as written.
 */
package com.cydeno.smarteye_neye.utils;

import java.util.List;

public class AlarmSetBean {

	private Alarm_action alarm_action;

	public void setAlarm_action(Alarm_action alarm_action) {
		this.alarm_action = alarm_action;
	}

	public Alarm_action getAlarm_action() {
		return alarm_action;
	}

	/**
	 * Inner classes are non-static, so creating one needs an AlarmSetBean instance, as in bean.new
	 * Alarm_action().
	 */
	public class Alarm_action {
		private Get get;

		public void setGet(Get get) {
			this.get = get;
		}

		public Get getGet() {
			return get;
		}
	}

	public class Get {
		private int MotionEnable;
		private int MotionSensitive;
		private int FigureFilterEnable;
		private int StayDelayTime;
		/**
		 * The list is stored as given, not copied, and stays null until setAction is called.
		 */
		private List<Action> Action;
		private int AlarmAudioType;

		public void setMotionEnable(int MotionEnable) {
			this.MotionEnable = MotionEnable;
		}

		public int getMotionEnable() {
			return MotionEnable;
		}

		public void setMotionSensitive(int MotionSensitive) {
			this.MotionSensitive = MotionSensitive;
		}

		public int getMotionSensitive() {
			return MotionSensitive;
		}

		public void setFigureFilterEnable(int FigureFilterEnable) {
			this.FigureFilterEnable = FigureFilterEnable;
		}

		public int getFigureFilterEnable() {
			return FigureFilterEnable;
		}

		public void setStayDelayTime(int StayDelayTime) {
			this.StayDelayTime = StayDelayTime;
		}

		public int getStayDelayTime() {
			return StayDelayTime;
		}

		public void setAction(List<Action> Action) {
			this.Action = Action;
		}

		public List<Action> getAction() {
			return Action;
		}

		public void setAlarmAudioType(int AlarmAudioType) {
			this.AlarmAudioType = AlarmAudioType;
		}

		public int getAlarmAudioType() {
			return AlarmAudioType;
		}

	}

	/**
	 * One entry of the Get action list. StartTime and EndTime are plain ints with no unit given
	 * here, and the four Action flags are stored unchecked.
	 */
	public class Action {
		private int StartTime;
		private int EndTime;
		private int ActionRecord;
		private int ActionSound;
		private int ActionLight;
		private int ActionPushup;

		public void setStartTime(int StartTime) {
			this.StartTime = StartTime;
		}

		public int getStartTime() {
			return StartTime;
		}

		public void setEndTime(int EndTime) {
			this.EndTime = EndTime;
		}

		public int getEndTime() {
			return EndTime;
		}

		public void setActionRecord(int ActionRecord) {
			this.ActionRecord = ActionRecord;
		}

		public int getActionRecord() {
			return ActionRecord;
		}

		public void setActionSound(int ActionSound) {
			this.ActionSound = ActionSound;
		}

		public int getActionSound() {
			return ActionSound;
		}

		public void setActionLight(int ActionLight) {
			this.ActionLight = ActionLight;
		}

		public int getActionLight() {
			return ActionLight;
		}

		public void setActionPushup(int ActionPushup) {
			this.ActionPushup = ActionPushup;
		}

		public int getActionPushup() {
			return ActionPushup;
		}

	}
}
