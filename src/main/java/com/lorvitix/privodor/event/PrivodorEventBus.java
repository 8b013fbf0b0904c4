/*
 * Carries one event: an int type code plus either a single message or an array of messages, chosen
 * by constructor. The field the other constructor doesn't set stays null, and only the array can
 * be replaced later.
 */
package com.lorvitix.privodor.event;

public class PrivodorEventBus {
		private Object mMessageObject;
		private int mEventType;
		private Object[] mMessageObjectList;
		
		public PrivodorEventBus(int eventType, Object message) {
			this.mEventType         = eventType;
			this.mMessageObject     = message;
		}

		public PrivodorEventBus(int eventType, Object[] messageList) {
			this.mEventType         = eventType;
			this.mMessageObjectList = messageList;
		}
		
		public int getEventType() {
			return this.mEventType;
		}
		
		public Object getMessage() {
			return this.mMessageObject;
		}
		
		public Object[] getMessageObjectList() {
			return mMessageObjectList;
		}

		public void setMessageObjectList(Object[] messageObjectList) {
			this.mMessageObjectList = messageObjectList;
		}		
}
