package com.ralbenex.permissions;

public final class R {

	private R() {}

	/**
	 * Defines resource IDs for views.
	 */
	public static final class id {

		public static final int vertical_dividing = 2131363119;
		public static final int horizontal_dividing = 2131362450;

		public static final int btn_permission_negative = 2131362291;
		public static final int btn_permission_positive = 2131362292;
		public static final int tv_permission_content = 2131363070;
		public static final int tv_permission_title = 2131363071;

		private id() {}
	}

	/**
	 * Defines resource IDs for layouts in the application.
	 */
	public static final class layout {

		public static final int bgls_dialog_permissions = 2131558567;

		private layout() {}
	}

	/**
	 * Defines resource IDs for strings in the project.
	 */
	public static final class string {

		public static final int label_permission_message_1	= 2131952034;

		public static final int label_permission_message_2	= 2131952035;

		public static final int label_permission_message_3	= 2131952036;

		public static final int label_permission_message_4	= 2131952037;

		public static final int label_permission_message_5	= 2131952038;

		public static final int label_permission_message_6	= 2131952039;

		public static final int label_permission_message_7	= 2131952040;

		public static final int label_permission_message_8	= 2131952041;

		public static final int label_permission_negative	= 2131952042;

		public static final int label_permission_positive	= 2131952043;

		public static final int label_permission_positive_setting	= 2131952044;

		public static final int label_permission_title		= 2131952045;

		private string() {}
	}
}
