package com.alrorio.arcommon;

public final class R 
{ 
	public static final class anim
	{ 
		public static final int dialog_enter = 2130968576; 
		public static final int dialog_exit = 2130968577; 
	} 
	public static final class attr
	{ 
	} 
	public static final class color
	{ 
		public static final int ar_bg = 2131034112; 
		public static final int bg_color = 2131034113; 
		public static final int black = 2131034114; 
		public static final int dialog_blue = 2131034115; 
		public static final int dialog_gray = 2131034116; 
		public static final int grey_88 = 2131034117; 
		public static final int grey_b3 = 2131034118; 
		public static final int grey_e4 = 2131034119; 
		public static final int grey_f8 = 2131034120; 
		public static final int normal_text_color = 2131034121; 
		public static final int transparent = 2131034122; 
		public static final int white = 2131034123; 
		public static final int nav_right_tc = 2131034124; 
	} 
	public static final class dimen
	{ 
		public static final int BasicTextSize = 2131099648; 
		public static final int LagerTextSize = 2131099649; 
		public static final int LargePadding = 2131099650; 
		public static final int NormalPadding = 2131099651; 
		public static final int SmallPadding = 2131099652; 
		public static final int SmallTextSize = 2131099653; 
		public static final int SmallXTextSize = 2131099654; 
		public static final int SmallerPadding = 2131099655; 
		public static final int SmallerTextSize = 2131099656; 
		public static final int SmallestPadding = 2131099657; 
		public static final int SmallestTextSize = 2131099658; 
		public static final int TitleBarHeight = 2131099659; 
		public static final int TitleTextSize = 2131099660; 
	} 
	public static final class drawable
	{ 
		public static final int app_icon = 2130837504; 
		public static final int back = 2130837505; 
		public static final int back_white = 2130837506; 
		public static final int black = 2130837527; 
		public static final int btn_white = 2130837507; 
		public static final int btn_white_normal = 2130837508; 
		public static final int btn_white_press = 2130837509; 
		public static final int magnifying = 2130837510; 
		public static final int navbar_bg_trans = 2130837511; 
		public static final int progressbar_horizontal = 2130837512; 
		public static final int search_bg = 2130837513; 
		public static final int sheet_bottom = 2130837514; 
		public static final int sheet_bottom_normal = 2130837515; 
		public static final int sheet_bottom_pressed = 2130837516; 
		public static final int sheet_middle = 2130837517; 
		public static final int sheet_middle_normal = 2130837518; 
		public static final int sheet_middle_pressed = 2130837519; 
		public static final int sheet_single = 2130837520; 
		public static final int sheet_single_normal = 2130837521; 
		public static final int sheet_single_pressed = 2130837522; 
		public static final int sheet_top = 2130837523; 
		public static final int sheet_top_normal = 2130837524; 
		public static final int sheet_top_pressed = 2130837525; 
		public static final int title_share = 2130837526; 
	} 
	public static final class id
	{ 
		public static final int alert_button_list = 2131165184; 
		public static final int alert_buttonlist_bottom_cancel = 2131165185; 
		public static final int alert_js_btn = 2131165207; 
		public static final int alert_js_message = 2131165206; 
		public static final int alert_js_title = 2131165205; 
		public static final int back = 2131165186; 
		public static final int clear_history = 2131165187; 
		public static final int container = 2131165188; 
		public static final int customViewContainer = 2131165209; 
		public static final int edit_text = 2131165189; 
		public static final int list = 2131165190; 
		public static final int nav_content = 2131165191; 
		public static final int nav_left = 2131165192; 
		public static final int nav_right = 2131165193; 
		public static final int nav_title = 2131165194; 
		public static final int navbar = 2131165195; 
		public static final int photoview = 2131165204; 
		public static final int pos = 2131165196; 
		public static final int progress = 2131165197; 
		public static final int progress_indicator = 2131165208; 
		public static final int search = 2131165198; 
		public static final int select_pic = 2131165199; 
		public static final int take_photo = 2131165200; 
		public static final int tv = 2131165201; 
		public static final int view_pager = 2131165202; 
		public static final int webview = 2131165203; 
	} 
	public static final class layout
	{ 
		public static final int album_activity = 2130903040; 
		public static final int albums_item = 2130903041; 
		public static final int alert_js = 2130903042; 
		public static final int btn_sheet_bottom = 2130903043; 
		public static final int btn_sheet_middle = 2130903044; 
		public static final int btn_sheet_single = 2130903045; 
		public static final int btn_sheet_top = 2130903046; 
		public static final int footer_clear_history = 2130903047; 
		public static final int history_item = 2130903048; 
		public static final int navbar = 2130903049; 
		public static final int search_activity = 2130903050; 
		public static final int ui_alert_buttonlist_bottom = 2130903051; 
		public static final int video_progress = 2130903052; 
		public static final int web_activity = 2130903053; 
	} 
	public static final class string
	{ 
		public static final int app_name = 2131230720; 
		public static final int cancel = 2131230721; 
		public static final int clear_history = 2131230722; 
		public static final int js_dialog_title = 2131230723; 
		public static final int js_dialog_title_default = 2131230724; 
		public static final int msg_nosdcard = 2131230725; 
		public static final int ok = 2131230726; 
	} 
	public static final class style
	{ 
		public static final int AlertDialogAnim = 2131296256; 
		public static final int AppTheme = 2131296257; 
		public static final int alertButtonList = 2131296258; 
		public static final int sheet_btn_style = 2131296259; 
		public static final int UnityThemeSelector = 2131296260; 
	} 
}
