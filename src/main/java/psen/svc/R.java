package psen.svc;

/** Global Resource class. */
public final class R {
	/** anim class. */
    public static final class anim {
        /** anim. */
		public static final int anim=0x7f040000;
        /** hyperspace_in. */
		public static final int hyperspace_in=0x7f040001;
        /** hyperspace_out. */
		public static final int hyperspace_out=0x7f040002;
        /** push_left_in. */
		public static final int push_left_in=0x7f040003;
        /** push_left_out. */
		public static final int push_left_out=0x7f040004;
        /** push_up_in. */
		public static final int push_up_in=0x7f040005;
        /** push_up_out. */
		public static final int push_up_out=0x7f040006;
    }
    /** array class. */
    public static final class array {
    	/** months_abbreviated. */
    	public static final int months_abbreviated=0x7f090000;
    	/** weeklist. */
    	public static final int weeklist=0x7f090001;
    }
    /** attr class. */
    public static final class attr {
    }
    /** bool class. */
    public static final class bool {
    	/** reload_on_orientation_change. */
        public static final int reload_on_orientation_change=0x7f060000;
    }
    /** color class. */
    public static final class color {
    	/** dragndrop_background.*/
        public static final int dragndrop_background=0x7f0b0000;
        /** expanding_child_background.*/
        public static final int expanding_child_background=0x7f0b0001;
    }
    /** drawable class. */
    public static final class drawable {
    	/** a1.*/
        public static final int a1=0x7f020000;
        /** a1_1.*/
        public static final int a1_1=0x7f020001;
        /** a2.*/
        public static final int a2=0x7f020002;
        /** a2_2.*/
        public static final int a2_2=0x7f020003;
        /** addpic.*/
        public static final int addpic=0x7f020004;
        /** appwidget_bg.*/
        public static final int appwidget_bg=0x7f020005;
        /** autocrop.*/
        public static final int autocrop=0x7f020006;
        /** bt_autoeffect.*/
        public static final int bt_autoeffect=0x7f020007;
        /** bt_autoeffect_click.*/
        public static final int bt_autoeffect_click=0x7f020008;
        /** bt_blur.*/
        public static final int bt_blur=0x7f020009;
        /** bt_blur4xml.*/
        public static final int bt_blur4xml=0x7f02000a;
        /** bt_blur_click.*/
        public static final int bt_blur_click=0x7f02000b;
        /** bt_bright.*/
        public static final int bt_bright=0x7f02000c;
        /** bt_bright_click.*/
        public static final int bt_bright_click=0x7f02000d;
        /** bt_cancel.*/
        public static final int bt_cancel=0x7f02000e;
        /** bt_cancel2.*/
        public static final int bt_cancel2=0x7f02000f;
        /** bt_cancel2_click.*/
        public static final int bt_cancel2_click=0x7f020010;
        /** bt_cancel3.*/
        public static final int bt_cancel3=0x7f020011;
        /** bt_cancel34xml.*/
        public static final int bt_cancel34xml=0x7f020012;
        /** bt_cancel3_click.*/
        public static final int bt_cancel3_click=0x7f020013;
        /** bt_cancel4.*/
        public static final int bt_cancel4=0x7f020014;
        /** bt_cancel44xml.*/
        public static final int bt_cancel44xml=0x7f020015;
        /** bt_cancel4_click.*/
        public static final int bt_cancel4_click=0x7f020016;
        /** bt_cancel4xml.*/
        public static final int bt_cancel4xml=0x7f020017;
        /** bt_cancel_click.*/
        public static final int bt_cancel_click=0x7f020018;
        /** bt_color.*/
        public static final int bt_color=0x7f020019;
        /** bt_color4xml.*/
        public static final int bt_color4xml=0x7f02001a;
        /** bt_color_click.*/
        public static final int bt_color_click=0x7f02001b;
        /** bt_confirm.*/
        public static final int bt_confirm=0x7f02001c;
        /** bt_confirm2.*/
        public static final int bt_confirm2=0x7f02001d;
        /** bt_confirm24xml.*/
        public static final int bt_confirm24xml=0x7f02001e;
        /** bt_confirm2_click.*/
        public static final int bt_confirm2_click=0x7f02001f;
        /** bt_confirm3.*/
        public static final int bt_confirm3=0x7f020020;
        /** bt_confirm34xml.*/
        public static final int bt_confirm34xml=0x7f020021;
        /** bt_confirm3_click.*/
        public static final int bt_confirm3_click=0x7f020022;
        /** bt_confirm4xml.*/
        public static final int bt_confirm4xml=0x7f020023;
        /** bt_confirm_click.*/
        public static final int bt_confirm_click=0x7f020024;
        /** bt_crop.*/
        public static final int bt_crop=0x7f020025;
        /** bt_crop_click.*/
        public static final int bt_crop_click=0x7f020026;
        /** bt_edit.*/
        public static final int bt_edit=0x7f020027;
        /** bt_edit_click.*/
        public static final int bt_edit_click=0x7f020028;
        /** bt_effect.*/
        public static final int bt_effect=0x7f020029;
        /** bt_effect_click.*/
        public static final int bt_effect_click=0x7f02002a;
        /** bt_finger.*/
        public static final int bt_finger=0x7f02002b;
        /** bt_finger_click.*/
        public static final int bt_finger_click=0x7f02002c;
        /** bt_frame.*/
        public static final int bt_frame=0x7f02002d;
        /** bt_frame_click.*/
        public static final int bt_frame_click=0x7f02002e;
        /** bt_gray.*/
        public static final int bt_gray=0x7f02002f;
        /** bt_gray_click.*/
        public static final int bt_gray_click=0x7f020030;
        /** bt_org.*/
        public static final int bt_org=0x7f020031;
        /** bt_org_click.*/
        public static final int bt_org_click=0x7f020032;
        /** bt_origin.*/
        public static final int bt_origin=0x7f020033;
        /** bt_origin4xml.*/
        public static final int bt_origin4xml=0x7f020034;
        /** bt_origin_click.*/
        public static final int bt_origin_click=0x7f020035;
        /** bt_penconf.*/
        public static final int bt_penconf=0x7f020036;
        /** bt_penconf_click.*/
        public static final int bt_penconf_click=0x7f020037;
        /** bt_photoadd.*/
        public static final int bt_photoadd=0x7f020038;
        /** bt_photoadd4xml.*/
        public static final int bt_photoadd4xml=0x7f020039;
        /** bt_photoadd_click.*/
        public static final int bt_photoadd_click=0x7f02003a;
        /** bt_reeffect.*/
        public static final int bt_reeffect=0x7f02003b;
        /** bt_reeffect_click.*/
        public static final int bt_reeffect_click=0x7f02003c;
        /** bt_resize.*/
        public static final int bt_resize=0x7f02003d;
        /** bt_resize_click.*/
        public static final int bt_resize_click=0x7f02003e;
        /** bt_rotation.*/
        public static final int bt_rotation=0x7f02003f;
        /** bt_rotation_click.*/
        public static final int bt_rotation_click=0x7f020040;
        /** bt_save.*/
        public static final int bt_save=0x7f020041;
        /** bt_save_click.*/
        public static final int bt_save_click=0x7f020042;
        /** bt_sepia.*/
        public static final int bt_sepia=0x7f020043;
        /** bt_sepia_click.*/
        public static final int bt_sepia_click=0x7f020044;
        /** bt_shadow.*/
        public static final int bt_shadow=0x7f020045;
        /** bt_shadow4xml.*/
        public static final int bt_shadow4xml=0x7f020046;
        /** bt_shadow_click.*/
        public static final int bt_shadow_click=0x7f020047;
        /** bt_sharp.*/
        public static final int bt_sharp=0x7f020048;
        /** bt_sharp_click.*/
        public static final int bt_sharp_click=0x7f020049;
        /** bt_smooth.*/
        public static final int bt_smooth=0x7f02004a;
        /** bt_smooth_click.*/
        public static final int bt_smooth_click=0x7f02004b;
        /** bt_text.*/
        public static final int bt_text=0x7f02004c;
        /** bt_text2.*/
        public static final int bt_text2=0x7f02004d;
        /** bt_text2_click.*/
        public static final int bt_text2_click=0x7f02004e;
        /** bt_text4xml.*/
        public static final int bt_text4xml=0x7f02004f;
        /** bt_text_click.*/
        public static final int bt_text_click=0x7f020050;
        /** bt_toleft.*/
        public static final int bt_toleft=0x7f020051;
        /** bt_toleft4xml.*/
        public static final int bt_toleft4xml=0x7f020052;
        /** bt_toleft_click.*/
        public static final int bt_toleft_click=0x7f020053;
        /** bt_toorg.*/
        public static final int bt_toorg=0x7f020054;
        /** bt_toorg2.*/
        public static final int bt_toorg2=0x7f020055;
        /** bt_toorg24xml.*/
        public static final int bt_toorg24xml=0x7f020056;
        /** bt_toorg2_click.*/
        public static final int bt_toorg2_click=0x7f020057;
        /** bt_toorg4xml.*/
        public static final int bt_toorg4xml=0x7f020058;
        /** bt_toorg_click.*/
        public static final int bt_toorg_click=0x7f020059;
        /** bt_toright.*/
        public static final int bt_toright=0x7f02005a;
        /** bt_toright4xml.*/
        public static final int bt_toright4xml=0x7f02005b;
        /** bt_toright_click.*/
        public static final int bt_toright_click=0x7f02005c;
        /** bt_vignette.*/
        public static final int bt_vignette=0x7f02005d;
        /** bt_vignette_click.*/
        public static final int bt_vignette_click=0x7f02005e;
        /** bt_weight.*/
        public static final int bt_weight=0x7f02005f;
        /** bt_weight4xml.*/
        public static final int bt_weight4xml=0x7f020060;
        /** bt_weight_click.*/
        public static final int bt_weight_click=0x7f020061;
        /** btn_camera.*/
        public static final int btn_camera=0x7f020062;
        /** btn_camera_pressed.*/
        public static final int btn_camera_pressed=0x7f020063;
        /** btn_hud_zoom_in_normal.*/
        public static final int btn_hud_zoom_in_normal=0x7f020064;
        /** btn_hud_zoom_in_pressed.*/
        public static final int btn_hud_zoom_in_pressed=0x7f020065;
        /** btn_hud_zoom_out_normal.*/
        public static final int btn_hud_zoom_out_normal=0x7f020066;
        /** btn_hud_zoom_out_pressed.*/
        public static final int btn_hud_zoom_out_pressed=0x7f020067;
        /** camera_crop_height.*/
        public static final int camera_crop_height=0x7f020068;
        /** camera_crop_width.*/
        public static final int camera_crop_width=0x7f020069;
        /** composition1.*/
        public static final int composition1=0x7f02006a;
        /** cropmenu.*/
        public static final int cropmenu=0x7f02006b;
        /** cropmenu1.*/
        public static final int cropmenu1=0x7f02006c;
        /** default_background.*/
        public static final int default_background=0x7f02006d;
        /** editmenu.*/
        public static final int editmenu=0x7f02006e;
        /** editmenu1.*/
        public static final int editmenu1=0x7f02006f;
        /** effect.*/
        public static final int effect=0x7f020070;
        /** effect1.*/
        public static final int effect1=0x7f020071;
        /** effect2.*/
        public static final int effect2=0x7f020072;
        /** grid_placeholder.*/
        public static final int grid_placeholder=0x7f020073;
        /** ic_fs_details.*/
        public static final int ic_fs_details=0x7f020074;
        /** ic_launcher.*/
        public static final int ic_launcher=0x7f020075;
        /** ic_menu_rotate_left.*/
        public static final int ic_menu_rotate_left=0x7f020076;
        /** ic_menu_rotate_right.*/
        public static final int ic_menu_rotate_right=0x7f020077;
        /** ic_spinner1.*/
        public static final int ic_spinner1=0x7f020078;
        /** ic_spinner2.*/
        public static final int ic_spinner2=0x7f020079;
        /** ic_spinner3.*/
        public static final int ic_spinner3=0x7f02007a;
        /** ic_spinner4.*/
        public static final int ic_spinner4=0x7f02007b;
        /** ic_spinner5.*/
        public static final int ic_spinner5=0x7f02007c;
        /** ic_spinner6.*/
        public static final int ic_spinner6=0x7f02007d;
        /** ic_spinner7.*/
        public static final int ic_spinner7=0x7f02007e;
        /** ic_spinner8.*/
        public static final int ic_spinner8=0x7f02007f;
        /** icon.*/
        public static final int icon=0x7f020080;
        /** icon_camera_small.*/
        public static final int icon_camera_small=0x7f020081;
        /** icon_cancel.*/
        public static final int icon_cancel=0x7f020082;
        /** icon_delete.*/
        public static final int icon_delete=0x7f020083;
        /** icon_folder_small.*/
        public static final int icon_folder_small=0x7f020084;
        /** icon_home_small.*/
        public static final int icon_home_small=0x7f020085;
        /** icon_more.*/
        public static final int icon_more=0x7f020086;
        /** icon_picasa_small.*/
        public static final int icon_picasa_small=0x7f020087;
        /** icon_play.*/
        public static final int icon_play=0x7f020088;
        /** icon_share.*/
        public static final int icon_share=0x7f020089;
        /** m_auto.*/
        public static final int m_auto=0x7f02008a;
        /** m_bright.*/
        public static final int m_bright=0x7f02008b;
        /** m_bttext.*/
        public static final int m_bttext=0x7f02008c;
        /** m_cancel.*/
        public static final int m_cancel=0x7f02008d;
        /** m_crop.*/
        public static final int m_crop=0x7f02008e;
        /** m_finger.*/
        public static final int m_finger=0x7f02008f;
        /** m_frame.*/
        public static final int m_frame=0x7f020090;
        /** m_gray.*/
        public static final int m_gray=0x7f020091;
        /** m_orgimage.*/
        public static final int m_orgimage=0x7f020092;
        /** m_penconf.*/
        public static final int m_penconf=0x7f020093;
        /** m_resize.*/
        public static final int m_resize=0x7f020094;
        /** m_rotation.*/
        public static final int m_rotation=0x7f020095;
        /** m_save.*/
        public static final int m_save=0x7f020096;
        /** m_sepia.*/
        public static final int m_sepia=0x7f020097;
        /** m_sharp.*/
        public static final int m_sharp=0x7f020098;
        /** m_smooth.*/
        public static final int m_smooth=0x7f020099;
        /** m_stepback.*/
        public static final int m_stepback=0x7f02009a;
        /** m_stepforward.*/
        public static final int m_stepforward=0x7f02009b;
        /** m_text.*/
        public static final int m_text=0x7f02009c;
        /** m_vignetting.*/
        public static final int m_vignetting=0x7f02009d;
        /** main_bg.*/
        public static final int main_bg=0x7f02009e;
        /** main_edit.*/
        public static final int main_edit=0x7f02009f;
        /** main_edit4xml.*/
        public static final int main_edit4xml=0x7f0200a0;
        /** main_edit_click.*/
        public static final int main_edit_click=0x7f0200a1;
        /** main_exit.*/
        public static final int main_exit=0x7f0200a2;
        /** main_exit4xml.*/
        public static final int main_exit4xml=0x7f0200a3;
        /** main_exit_click.*/
        public static final int main_exit_click=0x7f0200a4;
        /** main_info.*/
        public static final int main_info=0x7f0200a5;
        /** main_info4xml.*/
        public static final int main_info4xml=0x7f0200a6;
        /** main_info_click.*/
        public static final int main_info_click=0x7f0200a7;
        /** mask1.*/
        public static final int mask1=0x7f0200a8;
        /** mask3.*/
        public static final int mask3=0x7f0200a9;
        /** menu_edit.*/
        public static final int menu_edit=0x7f0200aa;
        /** menu_effect.*/
        public static final int menu_effect=0x7f0200ab;
        /** mod_cancel.*/
        public static final int mod_cancel=0x7f0200ac;
        /** mod_cancel_click.*/
        public static final int mod_cancel_click=0x7f0200ad;
        /** mod_orgimage1.*/
        public static final int mod_orgimage1=0x7f0200ae;
        /** mod_save1.*/
        public static final int mod_save1=0x7f0200af;
        /** mod_stepback1.*/
        public static final int mod_stepback1=0x7f0200b0;
        /** mod_stepforward1.*/
        public static final int mod_stepforward1=0x7f0200b1;
        /** modcancel.*/
        public static final int modcancel=0x7f0200b2;
        /** mode_grid.*/
        public static final int mode_grid=0x7f0200b3;
        /** mode_stack.*/
        public static final int mode_stack=0x7f0200b4;
        /** photo_inner.*/
        public static final int photo_inner=0x7f0200b5;
        /** popup.*/
        public static final int popup=0x7f0200b6;
        /** popup_triangle_bottom.*/
        public static final int popup_triangle_bottom=0x7f0200b7;
        /** scroller_new.*/
        public static final int scroller_new=0x7f0200b8;
        /** scroller_pressed_new.*/
        public static final int scroller_pressed_new=0x7f0200b9;
        /** selection_lower_bg.*/
        public static final int selection_lower_bg=0x7f0200ba;
        /** selection_menu_bg.*/
        public static final int selection_menu_bg=0x7f0200bb;
        /** selection_menu_bg_pressed.*/
        public static final int selection_menu_bg_pressed=0x7f0200bc;
        /** selection_menu_bg_pressed_left.*/
        public static final int selection_menu_bg_pressed_left=0x7f0200bd;
        /** selection_menu_bg_pressed_right.*/
        public static final int selection_menu_bg_pressed_right=0x7f0200be;
        /** selection_menu_divider.*/
        public static final int selection_menu_divider=0x7f0200bf;
        /** selector1.*/
        public static final int selector1=0x7f0200c0;
        /** selector2.*/
        public static final int selector2=0x7f0200c1;
        /** selector3.*/
        public static final int selector3=0x7f0200c2;
        /** size.*/
        public static final int size=0x7f0200c3;
        /** transparent.*/
        public static final int transparent=0x7f0200c4;
        /** videooverlay.*/
        public static final int videooverlay=0x7f0200c5;
        /** zoomin.*/
        public static final int zoomin=0x7f0200c6;
        /** zoomout.*/
        public static final int zoomout=0x7f0200c7;
    }
    /** id class. */
    public static final class id {
    	/** ad.*/
        public static final int ad=0x7f0c003b;
        /** add.*/
        public static final int add=0x7f0c0054;
        /** addchecklayout.*/
        public static final int addchecklayout=0x7f0c0053;
        /** addimgview.*/
        public static final int addimgview=0x7f0c004b;
        /** back.*/
        public static final int back=0x7f0c0057;
        /** boldchk.*/
        public static final int boldchk=0x7f0c005b;
        /** bottom_button.*/
        public static final int bottom_button=0x7f0c0035;
        /** bt_blur.*/
        public static final int bt_blur=0x7f0c0015;
        /** bt_color.*/
        public static final int bt_color=0x7f0c0013;
        /** bt_origin.*/
        public static final int bt_origin=0x7f0c0017;
        /** bt_shadow.*/
        public static final int bt_shadow=0x7f0c0014;
        /** bt_uri.*/
        public static final int bt_uri=0x7f0c0000;
        /** bt_weight.*/
        public static final int bt_weight=0x7f0c0016;
        /** btn_composition.*/
        public static final int btn_composition=0x7f0c0034;
        /** btn_composition_ext.*/
        public static final int btn_composition_ext=0x7f0c0026;
        /** btn_composition_ext1.*/
        public static final int btn_composition_ext1=0x7f0c0027;
        /** btn_composition_ext2.*/
        public static final int btn_composition_ext2=0x7f0c002a;
        /** btn_composition_ext3.*/
        public static final int btn_composition_ext3=0x7f0c002d;
        /** btn_composition_ext4.*/
        public static final int btn_composition_ext4=0x7f0c0030;
        /** btn_composition_finger.*/
        public static final int btn_composition_finger=0x7f0c002f;
        /** btn_composition_tem.*/
        public static final int btn_composition_tem=0x7f0c002e;
        /** btn_composition_text.*/
        public static final int btn_composition_text=0x7f0c0031;
        /** btn_effect.*/
        public static final int btn_effect=0x7f0c0033;
        /** btn_effect2_gray.*/
        public static final int btn_effect2_gray=0x7f0c0024;
        /** btn_effect2_sepia.*/
        public static final int btn_effect2_sepia=0x7f0c0025;
        /** btn_effect2_vignette.*/
        public static final int btn_effect2_vignette=0x7f0c002c;
        /** btn_effect_auto.*/
        public static final int btn_effect_auto=0x7f0c001e;
        /** btn_effect_bright.*/
        public static final int btn_effect_bright=0x7f0c0022;
        /** btn_effect_ext.*/
        public static final int btn_effect_ext=0x7f0c001c;
        /** btn_effect_ext1.*/
        public static final int btn_effect_ext1=0x7f0c001d;
        /** btn_effect_ext2.*/
        public static final int btn_effect_ext2=0x7f0c0020;
        /** btn_effect_ext3.*/
        public static final int btn_effect_ext3=0x7f0c0023;
        /** btn_effect_sharp.*/
        public static final int btn_effect_sharp=0x7f0c0021;
        /** btn_effect_smooth.*/
        public static final int btn_effect_smooth=0x7f0c001f;
        /** btn_orginal.*/
        public static final int btn_orginal=0x7f0c0038;
        /** btn_resize.*/
        public static final int btn_resize=0x7f0c0028;
        /** btn_save.*/
        public static final int btn_save=0x7f0c0037;
        /** btn_size_crop.*/
        public static final int btn_size_crop=0x7f0c0029;
        /** btn_size_rotation.*/
        public static final int btn_size_rotation=0x7f0c002b;
        /** btn_stepback.*/
        public static final int btn_stepback=0x7f0c0036;
        /** btpenconf.*/
        public static final int btpenconf=0x7f0c0018;
        /** button1.*/
        public static final int button1=0x7f0c000e;
        /** button2.*/
        public static final int button2=0x7f0c000f;
        /** buttonPanel.*/
        public static final int buttonPanel=0x7f0c000c;
        /** cancel.*/
        public static final int cancel=0x7f0c001a;
        /** color.*/
        public static final int color=0x7f0c005a;
        /** crop.*/
        public static final int crop=0x7f0c0052;
        /** cropframe.*/
        public static final int cropframe=0x7f0c0002;
        /** discard.*/
        public static final int discard=0x7f0c0006;
        /** edit.*/
        public static final int edit=0x7f0c005e;
        /** et_height.*/
        public static final int et_height=0x7f0c000b;
        /** et_widht.*/
        public static final int et_widht=0x7f0c0009;
        /** frame.*/
        public static final int frame=0x7f0c0011;
        /** gallery.*/
        public static final int gallery=0x7f0c004e;
        /** halfmask.*/
        public static final int halfmask=0x7f0c004c;
        /** image.*/
        public static final int image=0x7f0c0003;
        /** imageview.*/
        public static final int imageview=0x7f0c001b;
        /** italicchk.*/
        public static final int italicchk=0x7f0c005c;
        /** layout_root.*/
        public static final int layout_root=0x7f0c0007;
        /** leftSpacer.*/
        public static final int leftSpacer=0x7f0c000d;
        /** linearlayout.*/
        public static final int linearlayout=0x7f0c0001;
        /** m_penconf.*/
        public static final int m_penconf=0x7f0c0012;
        /** main_edit.*/
        public static final int main_edit=0x7f0c003f;
        /** main_exit.*/
        public static final int main_exit=0x7f0c0041;
        /** main_info.*/
        public static final int main_info=0x7f0c0040;
        /** menu.*/
        public static final int menu=0x7f0c0004;
        /** modtext.*/
        public static final int modtext=0x7f0c0058;
        /** ok.*/
        public static final int ok=0x7f0c0019;
        /** orgimageview.*/
        public static final int orgimageview=0x7f0c0055;
        /** orgimgview.*/
        public static final int orgimgview=0x7f0c004a;
        /** orglayout.*/
        public static final int orglayout=0x7f0c0049;
        /** photo.*/
        public static final int photo=0x7f0c0042;
        /** progcircle.*/
        public static final int progcircle=0x7f0c0039;
        /** progcircle1.*/
        public static final int progcircle1=0x7f0c003a;
        /** progress_indicator.*/
        public static final int progress_indicator=0x7f0c003e;
        /** result.*/
        public static final int result=0x7f0c0059;
        /** rightSpacer.*/
        public static final int rightSpacer=0x7f0c0010;
        /** root.*/
        public static final int root=0x7f0c003c;
        /** rotationL.*/
        public static final int rotationL=0x7f0c0045;
        /** rotationR.*/
        public static final int rotationR=0x7f0c0044;
        /** rotation_cancel.*/
        public static final int rotation_cancel=0x7f0c0047;
        /** rotation_ok.*/
        public static final int rotation_ok=0x7f0c0046;
        /** rotationview.*/
        public static final int rotationview=0x7f0c0043;
        /** sampleA.*/
        public static final int sampleA=0x7f0c0060;
        /** sampleB.*/
        public static final int sampleB=0x7f0c0061;
        /** sampleC.*/
        public static final int sampleC=0x7f0c0062;
        /** sampleD.*/
        public static final int sampleD=0x7f0c0063;
        /** save.*/
        public static final int save=0x7f0c0005;
        /** seekbar.*/
        public static final int seekbar=0x7f0c0048;
        /** seekbarangle.*/
        public static final int seekbarangle=0x7f0c0051;
        /** seekbarzoom.*/
        public static final int seekbarzoom=0x7f0c0050;
        /** shadowchk.*/
        public static final int shadowchk=0x7f0c005d;
        /** surface_view.*/
        public static final int surface_view=0x7f0c003d;
        /** templetview.*/
        public static final int templetview=0x7f0c004d;
        /** text.*/
        public static final int text=0x7f0c005f;
        /** textimageview.*/
        public static final int textimageview=0x7f0c0056;
        /** top_button.*/
        public static final int top_button=0x7f0c0032;
        /** tv_height.*/
        public static final int tv_height=0x7f0c000a;
        /** tv_width.*/
        public static final int tv_width=0x7f0c0008;
        /** vi_cancel.*/
        public static final int vi_cancel=0x7f0c0066;
        /** vi_ok.*/
        public static final int vi_ok=0x7f0c0065;
        /** vignettingview.*/
        public static final int vignettingview=0x7f0c0064;
        /** zoom_inout.*/
        public static final int zoom_inout=0x7f0c004f;


    }
    /** integer class. */
    public static final class integer {
    	/** max_resolution.*/
        public static final int max_resolution=0x7f070000;
        /** max_resolution_screennail.*/
        public static final int max_resolution_screennail=0x7f070001;
    }
    /** layout class. */
    public static final class layout {
    	/** companyinform.*/
        public static final int companyinform=0x7f030000;
        /** crop.*/
        public static final int crop=0x7f030001;
        /** custom_text.*/
        public static final int custom_text=0x7f030002;
        /** finger.*/
        public static final int finger=0x7f030003;
        /** modimage.*/
        public static final int modimage=0x7f030004;
        /** movie_view.*/
        public static final int movie_view=0x7f030005;
        /** phoshopactivity.*/
        public static final int phoshopactivity=0x7f030006;
        /** photo_frame.*/
        public static final int photo_frame=0x7f030007;
        /** rotation.*/
        public static final int rotation=0x7f030008;
        /** smootheditdialog.*/
        public static final int smootheditdialog=0x7f030009;
        /** templetedit.*/
        public static final int templetedit=0x7f03000a;
        /** text.*/
        public static final int text=0x7f03000b;
        /** texteditdialog.*/
        public static final int texteditdialog=0x7f03000c;
        /** vignetting.*/
        public static final int vignetting=0x7f03000d;
    }
    /** plurals class. */
    public static final class plurals {
    	/** NNNtracksdeleted.*/
        public static final int NNNtracksdeleted=0x7f0a0004;
        /** NNNtrackstoplaylist.*/
        public static final int NNNtrackstoplaylist=0x7f0a0000;
        /** Nalbums.*/
        public static final int Nalbums=0x7f0a0003;
        /** Nsongs.*/
        public static final int Nsongs=0x7f0a0001;
        /** Nsongscomp.*/
        public static final int Nsongscomp=0x7f0a0002;
    }
    /** string class. */
    public static final class string {
    	/** accept_connections_from_net.*/
        public static final int accept_connections_from_net=0x7f08007f;
        /** accept_connections_from_wifi.*/
        public static final int accept_connections_from_wifi=0x7f080080;
        /** add_to_playlist.*/
        public static final int add_to_playlist=0x7f0800cc;
        /** add_user.*/
        public static final int add_user=0x7f080057;
        /** added_on.*/
        public static final int added_on=0x7f08003d;
        /** album.*/
        public static final int album=0x7f08002f;
        /** album_selected.*/
        public static final int album_selected=0x7f08002b;
        /** albums_menu.*/
        public static final int albums_menu=0x7f0800a0;
        /** albums_selected.*/
        public static final int albums_selected=0x7f08002d;
        /** albums_title.*/
        public static final int albums_title=0x7f0800a1;
        /** all_title.*/
        public static final int all_title=0x7f0800a7;
        /** app_name.*/
        public static final int app_name=0x7f080001;
        /** around.*/
        public static final int around=0x7f080046;
        /** artists_title.*/
        public static final int artists_title=0x7f08009f;
        /** at_least_one_listener.*/
        public static final int at_least_one_listener=0x7f080082;
        /** browse_menu.*/
        public static final int browse_menu=0x7f0800a8;
        /** cam.*/
        public static final int cam=0x7f08003a;
        /** cam_unknown.*/
        public static final int cam_unknown=0x7f08003b;
        /** camera.*/
        public static final int camera=0x7f080010;
        /** camera_setas_wallpaper.*/
        public static final int camera_setas_wallpaper=0x7f080019;
        /** cancel.*/
        public static final int cancel=0x7f080022;
        /** cannot_start_until_wifi.*/
        public static final int cannot_start_until_wifi=0x7f080061;
        /** cant_get_url.*/
        public static final int cant_get_url=0x7f080067;
        /** choose_category.*/
        public static final int choose_category=0x7f080054;
        /** chrootDir_validation_error.*/
        public static final int chrootDir_validation_error=0x7f080083;
        /** clear_playlist.*/
        public static final int clear_playlist=0x7f0800d8;
        /** config_header.*/
        public static final int config_header=0x7f080098;
        /** config_intro.*/
        public static final int config_intro=0x7f080099;
        /** config_password.*/
        public static final int config_password=0x7f080073;
        /** config_portnum.*/
        public static final int config_portnum=0x7f080074;
        /** config_username.*/
        public static final int config_username=0x7f080072;
        /** confirm_delete.*/
        public static final int confirm_delete=0x7f080021;
        /** create_playlist_create_text.*/
        public static final int create_playlist_create_text=0x7f0800d0;
        /** create_playlist_overwrite_text.*/
        public static final int create_playlist_overwrite_text=0x7f0800d1;
        /** crop.*/
        public static final int crop=0x7f080041;
        /** crop_discard_text.*/
        public static final int crop_discard_text=0x7f080012;
        /** crop_label.*/
        public static final int crop_label=0x7f080015;
        /** crop_save_text.*/
        public static final int crop_save_text=0x7f080011;
        /** cv_path_file.*/
        public static final int cv_path_file=0x7f080006;
        /** date_unknown.*/
        public static final int date_unknown=0x7f080047;
        /** delete.*/
        public static final int delete=0x7f080020;
        /** delete_confirm_button_text.*/
        public static final int delete_confirm_button_text=0x7f0800f6;
        /** delete_item.*/
        public static final int delete_item=0x7f0800f3;
        /** delete_playlist_menu.*/
        public static final int delete_playlist_menu=0x7f0800ad;
        /** deselect_all.*/
        public static final int deselect_all=0x7f080027;
        /** details.*/
        public static final int details=0x7f08002a;
        /** details_hms.*/
        public static final int details_hms=0x7f080009;
        /** details_ms.*/
        public static final int details_ms=0x7f080008;
        /** details_ok.*/
        public static final int details_ok=0x7f08001a;
        /** disable_wifi.*/
        public static final int disable_wifi=0x7f080063;
        /** disabled.*/
        public static final int disabled=0x7f08007a;
        /** donation.*/
        public static final int donation=0x7f080095;
        /** edit_playlist_menu.*/
        public static final int edit_playlist_menu=0x7f0800ae;
        /** effectspanel.*/
        public static final int effectspanel=0x7f080053;
        /** emptyplaylist.*/
        public static final int emptyplaylist=0x7f0800cf;
        /** enable_wifi.*/
        public static final int enable_wifi=0x7f080062;
        /** enabled.*/
        public static final int enabled=0x7f080079;
        /** end.*/
        public static final int end=0x7f080031;
        /** error_dialog_label.*/
        public static final int error_dialog_label=0x7f08007c;
        /** error_dialog_text.*/
        public static final int error_dialog_text=0x7f080097;
        /** fail_to_start_stream.*/
        public static final int fail_to_start_stream=0x7f0800e9;
        /** fast_scroll_alphabet.*/
        public static final int fast_scroll_alphabet=0x7f0800ec;
        /** file_size.*/
        public static final int file_size=0x7f080036;
        /** file_size_unknown.*/
        public static final int file_size_unknown=0x7f080037;
        /** gadget_title.*/
        public static final int gadget_title=0x7f080007;
        /** goto_playback.*/
        public static final int goto_playback=0x7f0800f0;
        /** goto_start.*/
        public static final int goto_start=0x7f0800ef;
        /** hello.*/
        public static final int hello=0x7f080000;
        /** initializing.*/
        public static final int initializing=0x7f08001c;
        /** instructions_label.*/
        public static final int instructions_label=0x7f08006f;
        /** instructions_text.*/
        public static final int instructions_text=0x7f080096;
        /** item.*/
        public static final int item=0x7f080044;
        /** item_selected.*/
        public static final int item_selected=0x7f08002c;
        /** items.*/
        public static final int items=0x7f080045;
        /** items_selected.*/
        public static final int items_selected=0x7f08002e;
        /** last_error.*/
        public static final int last_error=0x7f080066;
        /** loading.*/
        public static final int loading=0x7f0800e4;
        /** loading_new.*/
        public static final int loading_new=0x7f08001b;
        /** loading_video.*/
        public static final int loading_video=0x7f08000b;
        /** location.*/
        public static final int location=0x7f080032;
        /** location_unknown.*/
        public static final int location_unknown=0x7f080033;
        /** lockscreen_set.*/
        public static final int lockscreen_set=0x7f08004b;
        /** lockscreen_wallpaper.*/
        public static final int lockscreen_wallpaper=0x7f080049;
        /** manage_users.*/
        public static final int manage_users=0x7f080058;
        /** mediapickerlabel.*/
        public static final int mediapickerlabel=0x7f0800dd;
        /** mediaplaybacklabel.*/
        public static final int mediaplaybacklabel=0x7f0800db;
        /** menu.*/
        public static final int menu=0x7f080029;
        /** menu_byline.*/
        public static final int menu_byline=0x7f080056;
        /** menu_open_url.*/
        public static final int menu_open_url=0x7f08004d;
        /** menu_url.*/
        public static final int menu_url=0x7f08005b;
        /** miui_screenshot.*/
        public static final int miui_screenshot=0x7f08004c;
        /** more.*/
        public static final int more=0x7f080025;
        /** movie_view_label.*/
        public static final int movie_view_label=0x7f08000a;
        /** multiface_crop_help.*/
        public static final int multiface_crop_help=0x7f080013;
        /** music_picker_title.*/
        public static final int music_picker_title=0x7f0800e8;
        /** musicbrowserlabel.*/
        public static final int musicbrowserlabel=0x7f0800d9;
        /** musicshortcutlabel.*/
        public static final int musicshortcutlabel=0x7f0800da;
        /** must_config.*/
        public static final int must_config=0x7f080085;
        /** my_url_is.*/
        public static final int my_url_is=0x7f080060;
        /** name_version.*/
        public static final int name_version=0x7f080055;
        /** new_playlist.*/
        public static final int new_playlist=0x7f0800ce;
        /** no_items.*/
        public static final int no_items=0x7f08001e;
        /** no_playlists_title.*/
        public static final int no_playlists_title=0x7f0800ac;
        /** no_sd_card.*/
        public static final int no_sd_card=0x7f080024;
        /** no_tracks_title.*/
        public static final int no_tracks_title=0x7f0800aa;
        /** no_url_yet.*/
        public static final int no_url_yet=0x7f08005e;
        /** no_videos_title.*/
        public static final int no_videos_title=0x7f0800ab;
        /** notif_server_starting.*/
        public static final int notif_server_starting=0x7f080086;
        /** notif_text.*/
        public static final int notif_text=0x7f080088;
        /** notif_title.*/
        public static final int notif_title=0x7f080087;
        /** nowplaying_title.*/
        public static final int nowplaying_title=0x7f08009d;
        /** ok.*/
        public static final int ok=0x7f08006e;
        /** onesong.*/
        public static final int onesong=0x7f0800ee;
        /** org_temp_path_file.*/
        public static final int org_temp_path_file=0x7f080004;
        /** party_shuffle.*/
        public static final int party_shuffle=0x7f0800f1;
        /** party_shuffle_off.*/
        public static final int party_shuffle_off=0x7f0800f2;
        /** partyshuffle_title.*/
        public static final int partyshuffle_title=0x7f08009e;
        /** password_validation_error.*/
        public static final int password_validation_error=0x7f080076;
        /** pick.*/
        public static final int pick=0x7f08001f;
        /** pick_prompt.*/
        public static final int pick_prompt=0x7f08001d;
        /** play_all.*/
        public static final int play_all=0x7f0800f5;
        /** play_selection.*/
        public static final int play_selection=0x7f0800cb;
        /** playback_failed.*/
        public static final int playback_failed=0x7f0800de;
        /** playlist_deleted_message.*/
        public static final int playlist_deleted_message=0x7f0800b0;
        /** playlist_renamed_message.*/
        public static final int playlist_renamed_message=0x7f0800b1;
        /** playlists_menu.*/
        public static final int playlists_menu=0x7f0800a4;
        /** playlists_title.*/
        public static final int playlists_title=0x7f0800a5;
        /** podcasts_listitem.*/
        public static final int podcasts_listitem=0x7f0800b4;
        /** podcasts_title.*/
        public static final int podcasts_title=0x7f0800b5;
        /** port_validation_error.*/
        public static final int port_validation_error=0x7f080077;
        /** proxy_experimental.*/
        public static final int proxy_experimental=0x7f080089;
        /** proxy_news.*/
        public static final int proxy_news=0x7f080093;
        /** proxy_status.*/
        public static final int proxy_status=0x7f08008a;
        /** proxy_transferred.*/
        public static final int proxy_transferred=0x7f08008b;
        /** proxy_url.*/
        public static final int proxy_url=0x7f08008c;
        /** pst_connected.*/
        public static final int pst_connected=0x7f08008f;
        /** pst_connecting.*/
        public static final int pst_connecting=0x7f08008e;
        /** pst_disconnected.*/
        public static final int pst_disconnected=0x7f080092;
        /** pst_failed.*/
        public static final int pst_failed=0x7f080090;
        /** pst_initial.*/
        public static final int pst_initial=0x7f08008d;
        /** pst_unreachable.*/
        public static final int pst_unreachable=0x7f080091;
        /** queue.*/
        public static final int queue=0x7f0800cd;
        /** real_appname.*/
        public static final int real_appname=0x7f0800f7;
        /** recentlyadded.*/
        public static final int recentlyadded=0x7f0800b2;
        /** recentlyadded_title.*/
        public static final int recentlyadded_title=0x7f0800b3;
        /** remove_from_playlist.*/
        public static final int remove_from_playlist=0x7f0800df;
        /** rename_playlist_menu.*/
        public static final int rename_playlist_menu=0x7f0800af;
        /** repeat_all_notif.*/
        public static final int repeat_all_notif=0x7f0800c8;
        /** repeat_current_notif.*/
        public static final int repeat_current_notif=0x7f0800c7;
        /** repeat_off_notif.*/
        public static final int repeat_off_notif=0x7f0800c6;
        /** resize_height.*/
        public static final int resize_height=0x7f0800f9;
        /** resize_width.*/
        public static final int resize_width=0x7f0800f8;
        /** resume_playing_message.*/
        public static final int resume_playing_message=0x7f08000d;
        /** resume_playing_restart.*/
        public static final int resume_playing_restart=0x7f08000f;
        /** resume_playing_resume.*/
        public static final int resume_playing_resume=0x7f08000e;
        /** resume_playing_title.*/
        public static final int resume_playing_title=0x7f08000c;
        /** ringtone_menu.*/
        public static final int ringtone_menu=0x7f0800c9;
        /** ringtone_menu_short.*/
        public static final int ringtone_menu_short=0x7f0800ca;
        /** rotate_left.*/
        public static final int rotate_left=0x7f08003f;
        /** rotate_right.*/
        public static final int rotate_right=0x7f080040;
        /** running.*/
        public static final int running=0x7f080068;
        /** running_face_detection.*/
        public static final int running_face_detection=0x7f080016;
        /** save_as_playlist.*/
        public static final int save_as_playlist=0x7f0800d7;
        /** save_settings.*/
        public static final int save_settings=0x7f080071;
        /** savingImage.*/
        public static final int savingImage=0x7f080002;
        /** saving_image.*/
        public static final int saving_image=0x7f080014;
        /** scanning.*/
        public static final int scanning=0x7f08009b;
        /** scanning_nosdcard.*/
        public static final int scanning_nosdcard=0x7f08009c;
        /** sdcard_busy_message.*/
        public static final int sdcard_busy_message=0x7f0800bc;
        /** sdcard_busy_message_nosdcard.*/
        public static final int sdcard_busy_message_nosdcard=0x7f0800bd;
        /** sdcard_busy_title.*/
        public static final int sdcard_busy_title=0x7f0800ba;
        /** sdcard_busy_title_nosdcard.*/
        public static final int sdcard_busy_title_nosdcard=0x7f0800bb;
        /** sdcard_error_message.*/
        public static final int sdcard_error_message=0x7f0800c0;
        /** sdcard_error_message_nosdcard.*/
        public static final int sdcard_error_message_nosdcard=0x7f0800c1;
        /** sdcard_error_title.*/
        public static final int sdcard_error_title=0x7f0800be;
        /** sdcard_error_title_nosdcard.*/
        public static final int sdcard_error_title_nosdcard=0x7f0800bf;
        /** sdcard_missing_message.*/
        public static final int sdcard_missing_message=0x7f0800b8;
        /** sdcard_missing_message_nosdcard.*/
        public static final int sdcard_missing_message_nosdcard=0x7f0800b9;
        /** sdcard_missing_title.*/
        public static final int sdcard_missing_title=0x7f0800b6;
        /** sdcard_missing_title_nosdcard.*/
        public static final int sdcard_missing_title_nosdcard=0x7f0800b7;
        /** search_hint.*/
        public static final int search_hint=0x7f0800eb;
        /** search_settings_description.*/
        public static final int search_settings_description=0x7f0800ea;
        /** search_title.*/
        public static final int search_title=0x7f0800a9;
        /** select_all.*/
        public static final int select_all=0x7f080026;
        /** server_log.*/
        public static final int server_log=0x7f08006c;
        /** server_options.*/
        public static final int server_options=0x7f08005a;
        /** server_status.*/
        public static final int server_status=0x7f08005f;
        /** service_start_error_button.*/
        public static final int service_start_error_button=0x7f0800d4;
        /** service_start_error_msg.*/
        public static final int service_start_error_msg=0x7f0800d3;
        /** service_start_error_title.*/
        public static final int service_start_error_title=0x7f0800d2;
        /** session_monitor.*/
        public static final int session_monitor=0x7f08006b;
        /** set_as.*/
        public static final int set_as=0x7f080042;
        /** set_as_wallpaper.*/
        public static final int set_as_wallpaper=0x7f080043;
        /** set_image.*/
        public static final int set_image=0x7f080017;
        /** setup_label.*/
        public static final int setup_label=0x7f080070;
        /** share.*/
        public static final int share=0x7f080023;
        /** show_on_map.*/
        public static final int show_on_map=0x7f08003e;
        /** shuffle_all.*/
        public static final int shuffle_all=0x7f0800f4;
        /** shuffle_off_notif.*/
        public static final int shuffle_off_notif=0x7f0800c5;
        /** shuffle_on_notif.*/
        public static final int shuffle_on_notif=0x7f0800c4;
        /** size.*/
        public static final int size=0x7f080038;
        /** size_unknown.*/
        public static final int size_unknown=0x7f080039;
        /** slideshow.*/
        public static final int slideshow=0x7f080028;
        /** sort_by_album.*/
        public static final int sort_by_album=0x7f0800e6;
        /** sort_by_artist.*/
        public static final int sort_by_artist=0x7f0800e7;
        /** sort_by_track.*/
        public static final int sort_by_track=0x7f0800e5;
        /** start.*/
        public static final int start=0x7f080030;
        /** start_server.*/
        public static final int start_server=0x7f08005c;
        /** stay_awake.*/
        public static final int stay_awake=0x7f080081;
        /** stay_within_folder.*/
        public static final int stay_within_folder=0x7f08007e;
        /** stop_server.*/
        public static final int stop_server=0x7f08005d;
        /** stopped.*/
        public static final int stopped=0x7f080069;
        /** storage_warning.*/
        public static final int storage_warning=0x7f080094;
        /** submit_bug_reports.*/
        public static final int submit_bug_reports=0x7f08006d;
        /** swiftp_name.*/
        public static final int swiftp_name=0x7f080059;
        /** taken_on.*/
        public static final int taken_on=0x7f08003c;
        /** temp_path_file.*/
        public static final int temp_path_file=0x7f080005;
        /** temp_path_folder.*/
        public static final int temp_path_folder=0x7f080003;
        /** the_error_was.*/
        public static final int the_error_was=0x7f08007d;
        /** title.*/
        public static final int title=0x7f080034;
        /** tracks_menu.*/
        public static final int tracks_menu=0x7f0800a2;
        /** tracks_title.*/
        public static final int tracks_title=0x7f0800a3;
        /** type.*/
        public static final int type=0x7f080035;
        /** unknown.*/
        public static final int unknown=0x7f08006a;
        /** unknown_album_name.*/
        public static final int unknown_album_name=0x7f0800c3;
        /** unknown_artist_name.*/
        public static final int unknown_artist_name=0x7f0800c2;
        /** user_password_intro.*/
        public static final int user_password_intro=0x7f08009a;
        /** username_validation_error.*/
        public static final int username_validation_error=0x7f080075;
        /** video_err.*/
        public static final int video_err=0x7f080048;
        /** video_set_url_hint.*/
        public static final int video_set_url_hint=0x7f080052;
        /** video_set_url_msg.*/
        public static final int video_set_url_msg=0x7f080051;
        /** video_set_url_neg.*/
        public static final int video_set_url_neg=0x7f08004f;
        /** video_set_url_pos.*/
        public static final int video_set_url_pos=0x7f08004e;
        /** video_set_url_title.*/
        public static final int video_set_url_title=0x7f080050;
        /** videobrowserlabel.*/
        public static final int videobrowserlabel=0x7f0800dc;
        /** videos_title.*/
        public static final int videos_title=0x7f0800a6;
        /** violates_chroot.*/
        public static final int violates_chroot=0x7f080084;
        /** waiting.*/
        public static final int waiting=0x7f08007b;
        /** wallpaper.*/
        public static final int wallpaper=0x7f080018;
        /** wallpaper_set.*/
        public static final int wallpaper_set=0x7f08004a;
        /** weekpicker_set.*/
        public static final int weekpicker_set=0x7f0800d5;
        /** weekpicker_title.*/
        public static final int weekpicker_title=0x7f0800d6;
        /** widget_initial_text.*/
        public static final int widget_initial_text=0x7f0800ed;
        /** wifi_state_receiver_label.*/
        public static final int wifi_state_receiver_label=0x7f080078;
        /** wifi_status.*/
        public static final int wifi_status=0x7f080065;
        /** wifi_waiting.*/
        public static final int wifi_waiting=0x7f080064;
        /** working_albums.*/
        public static final int working_albums=0x7f0800e1;
        /** working_artists.*/
        public static final int working_artists=0x7f0800e0;
        /** working_playlists.*/
        public static final int working_playlists=0x7f0800e3;
        /** working_songs.*/
        public static final int working_songs=0x7f0800e2;
    }
    /** styleable class. */
    public static final class styleable {
        /** Frame.*/
        public static final int[] Frame = {
			0x0101004c
		};
        /** Frame_android_galleryItemBackground.*/
        public static final int Frame_android_galleryItemBackground = 0;
    }
    /** xml class. */
    public static final class xml {
        /** appwidget_info.*/
        public static final int appwidget_info=0x7f050000;
        /** syncadapter.*/
        public static final int syncadapter=0x7f050001;
    }
}
