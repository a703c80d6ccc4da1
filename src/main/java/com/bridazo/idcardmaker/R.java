package com.bridazo.idcardmaker;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 0x7f050021;

        public static int colorAccent = 0x7f050032;

        public static int colorBg = 0x7f050033;

        public static int colorButton = 0x7f050034;

        public static int colorButtonOn = 0x7f050035;

        public static int colorCamera = 0x7f050036;

        public static int colorCameraOn = 0x7f050037;

        public static int colorDialogBarBg = 0x7f050038;

        public static int colorDialogBg = 0x7f050039;

        public static int colorExit = 0x7f05003a;

        public static int colorExitOn = 0x7f05003b;

        public static int colorGallery = 0x7f05003c;

        public static int colorGalleryOn = 0x7f05003d;

        public static int colorInstall = 0x7f05003e;

        public static int colorInstallOn = 0x7f05003f;

        public static int colorPrimary = 0x7f050040;

        public static int colorPrimaryDark = 0x7f050041;

        public static int colorRate = 0x7f050042;

        public static int colorRateOn = 0x7f050043;

        public static int colorSelectOff = 0x7f050044;

        public static int colorSelectOn = 0x7f050045;

        public static int colorSelectTextOff = 0x7f050046;

        public static int colorShare = 0x7f050047;

        public static int colorShareOn = 0x7f050048;

        public static int colorStore = 0x7f050049;

        public static int colorStoreOn = 0x7f05004a;

        public static int colorText = 0x7f05004b;

        public static int colorTransparent = 0x7f05004c;

        public static int colorWhite = 0x7f05004d;

        public static int colorWhiteOn = 0x7f05004e;

        public static int colorYellow = 0x7f05004f;

        public static int white = 0x7f05034d;

        private color() {
        }
    }

    public static final class drawable {
        public static int bg_add_signature = 0x7f070082;

        public static int bg_divider_bottom = 0x7f070083;

        public static int bg_divider_top = 0x7f070084;

        public static int bg_exit = 0x7f070085;

        public static int bg_install = 0x7f070086;

        public static int bg_rate_app = 0x7f070087;

        public static int border = 0x7f070088;

        public static int border_signature = 0x7f070089;

        public static int demo_bg = 0x7f0700a5;

        public static int demo_image = 0x7f0700a6;

        public static int ic_action_add_pic = 0x7f0700ae;

        public static int ic_action_add_text_off = 0x7f0700af;

        public static int ic_action_add_text_on = 0x7f0700b0;

        public static int ic_action_align = 0x7f0700b1;

        public static int ic_action_back = 0x7f0700b2;

        public static int ic_action_background_off = 0x7f0700b3;

        public static int ic_action_background_on = 0x7f0700b4;

        public static int ic_action_bold = 0x7f0700b5;

        public static int ic_action_cancel = 0x7f0700b6;

        public static int ic_action_color = 0x7f0700b7;

        public static int ic_action_font = 0x7f0700b8;

        public static int ic_action_italic = 0x7f0700b9;

        public static int ic_action_pp = 0x7f0700ba;

        public static int ic_action_rate = 0x7f0700bb;

        public static int ic_action_rotate_x = 0x7f0700bc;

        public static int ic_action_rotate_y = 0x7f0700bd;

        public static int ic_action_save = 0x7f0700be;

        public static int ic_action_save_pic = 0x7f0700bf;

        public static int ic_action_shadow = 0x7f0700c0;

        public static int ic_action_share = 0x7f0700c1;

        public static int ic_action_size = 0x7f0700c2;

        public static int ic_action_stickers1_off = 0x7f0700c3;

        public static int ic_action_stickers1_on = 0x7f0700c4;

        public static int ic_action_stickers2_off = 0x7f0700c5;

        public static int ic_action_stickers2_on = 0x7f0700c6;

        public static int ic_action_stickers3_off = 0x7f0700c7;

        public static int ic_action_stickers3_on = 0x7f0700c8;

        public static int ic_action_stickers4_off = 0x7f0700c9;

        public static int ic_action_stickers4_on = 0x7f0700ca;

        public static int ic_action_stickers_off = 0x7f0700cb;

        public static int ic_action_stickers_on = 0x7f0700cc;

        public static int ic_action_store = 0x7f0700cd;

        public static int ic_action_underline = 0x7f0700ce;

        public static int ic_align_bc = 0x7f0700cf;

        public static int ic_align_bc_on = 0x7f0700d0;

        public static int ic_align_bl = 0x7f0700d1;

        public static int ic_align_bl_on = 0x7f0700d2;

        public static int ic_align_br = 0x7f0700d3;

        public static int ic_align_br_on = 0x7f0700d4;

        public static int ic_align_center = 0x7f0700d5;

        public static int ic_align_center_on = 0x7f0700d6;

        public static int ic_align_cl = 0x7f0700d7;

        public static int ic_align_cl_on = 0x7f0700d8;

        public static int ic_align_cr = 0x7f0700d9;

        public static int ic_align_cr_on = 0x7f0700da;

        public static int ic_align_tc = 0x7f0700db;

        public static int ic_align_tc_on = 0x7f0700dc;

        public static int ic_align_tl = 0x7f0700dd;

        public static int ic_align_tl_on = 0x7f0700de;

        public static int ic_align_tr = 0x7f0700df;

        public static int ic_align_tr_on = 0x7f0700e0;

        public static int ic_close = 0x7f0700e6;

        public static int ic_close_dialog = 0x7f0700e7;

        public static int ic_edit = 0x7f0700e8;

        public static int ic_facebook = 0x7f0700ea;

        public static int ic_flip = 0x7f0700eb;

        public static int ic_google_plus = 0x7f0700ec;

        public static int ic_instagram = 0x7f0700ee;

        public static int ic_messenger = 0x7f0700f3;

        public static int ic_pinterest = 0x7f0700f8;

        public static int ic_resize = 0x7f0700f9;

        public static int ic_rotate = 0x7f0700fa;

        public static int ic_share = 0x7f0700fc;

        public static int ic_snapchat = 0x7f0700fd;

        public static int ic_stickers_color = 0x7f0700fe;

        public static int ic_stickers_color1 = 0x7f0700ff;

        public static int ic_telegram = 0x7f070100;

        public static int ic_tumblr = 0x7f070101;

        public static int ic_twitter = 0x7f070102;

        public static int ic_vk = 0x7f070103;

        public static int ic_whatsapp = 0x7f070104;

        public static int img = 0x7f070105;

        public static int logo = 0x7f070106;

        public static int star = 0x7f07014e;

        private drawable() {
        }
    }

    public static final class font {
        public static int app_font = 0x7f080000;

        private font() {
        }
    }

    public static final class id {
        public static int adLayout = 0x7f090046;

        public static int ad_advertiser = 0x7f090047;

        public static int ad_app_icon = 0x7f090048;

        public static int ad_body = 0x7f090049;

        public static int ad_call_to_action = 0x7f09004a;

        public static int ad_headline = 0x7f09004b;

        public static int ad_media = 0x7f09004c;

        public static int ad_price = 0x7f09004d;

        public static int ad_stars = 0x7f09004e;

        public static int ad_store = 0x7f09004f;

        public static int addImage = 0x7f090051;

        public static int addText = 0x7f090052;

        public static int align = 0x7f090056;

        public static int align_bc = 0x7f090057;

        public static int align_bl = 0x7f090058;

        public static int align_br = 0x7f090059;

        public static int align_center = 0x7f09005a;

        public static int align_cl = 0x7f09005b;

        public static int align_cr = 0x7f09005c;

        public static int align_tc = 0x7f09005d;

        public static int align_tl = 0x7f09005e;

        public static int align_tr = 0x7f09005f;

        public static int back = 0x7f09007c;

        public static int background = 0x7f09007d;

        public static int bannerAd = 0x7f09007e;

        public static int bgDialog = 0x7f090084;

        public static int bgGridView = 0x7f090085;

        public static int body = 0x7f090087;

        public static int bold = 0x7f090088;

        public static int boldItalic = 0x7f090089;

        public static int bottom_bar = 0x7f09008b;

        public static int buttonsLayout = 0x7f090096;

        public static int cancel = 0x7f090099;

        public static int cancelEdit = 0x7f09009a;

        public static int cancelSave = 0x7f09009b;

        public static int clipart = 0x7f0900ad;

        public static int color = 0x7f0900b1;

        public static int commentImage = 0x7f0900b2;

        public static int del = 0x7f0900cb;

        public static int edit = 0x7f0900e9;

        public static int editText = 0x7f0900ea;

        public static int editTextTitle = 0x7f0900eb;

        public static int exit = 0x7f0900f3;

        public static int flip = 0x7f090102;

        public static int fontLayout = 0x7f090104;

        public static int fontsRecyclerView = 0x7f090105;

        public static int iconImage = 0x7f090119;

        public static int iconLayout = 0x7f09011a;

        public static int image = 0x7f090120;

        public static int image_background = 0x7f090121;

        public static int image_save = 0x7f090122;

        public static int image_size = 0x7f090123;

        public static int img = 0x7f090129;

        public static int italic = 0x7f090131;

        public static int nativeAd = 0x7f090181;

        public static int optionsLayout = 0x7f0901a5;

        public static int outputLayout = 0x7f0901a7;

        public static int policy = 0x7f0901b6;

        public static int progressBar = 0x7f0901bb;

        public static int rate = 0x7f0901bf;

        public static int rateMessage = 0x7f0901c0;

        public static int rateText = 0x7f0901c1;

        public static int recyclerView = 0x7f0901c4;

        public static int root = 0x7f0901cb;

        public static int root_image = 0x7f0901cc;

        public static int rotate = 0x7f0901cd;

        public static int rotateX = 0x7f0901ce;

        public static int rotateY = 0x7f0901cf;

        public static int save = 0x7f0901d3;

        public static int saveEdit = 0x7f0901d4;

        public static int saveOutputLayout = 0x7f0901d5;

        public static int savePic = 0x7f0901d6;

        public static int saveTitle = 0x7f0901d7;

        public static int scale = 0x7f0901db;

        public static int setShadowColor = 0x7f0901f0;

        public static int setStickerColor = 0x7f0901f1;

        public static int shadow = 0x7f0901f2;

        public static int shadowSizeSeekBar = 0x7f0901f3;

        public static int share = 0x7f0901f4;

        public static int shareFacebook = 0x7f0901f5;

        public static int shareGeneral = 0x7f0901f6;

        public static int shareGooglePlus = 0x7f0901f7;

        public static int shareInstagram = 0x7f0901f8;

        public static int shareMessenger = 0x7f0901f9;

        public static int shareOn = 0x7f0901fa;

        public static int sharePinterest = 0x7f0901fb;

        public static int shareSnapchat = 0x7f0901fc;

        public static int shareTelegram = 0x7f0901fd;

        public static int shareText = 0x7f0901fe;

        public static int shareTumblr = 0x7f0901ff;

        public static int shareTwitter = 0x7f090200;

        public static int shareVk = 0x7f090201;

        public static int shareWhatsapp = 0x7f090202;

        public static int size = 0x7f09020a;

        public static int splashLogo = 0x7f090215;

        public static int stars = 0x7f090220;

        public static int stickers = 0x7f09022a;

        public static int stickers1 = 0x7f09022b;

        public static int stickers2 = 0x7f09022c;

        public static int stickers3 = 0x7f09022d;

        public static int stickers4 = 0x7f09022e;

        public static int stickersColorSlider = 0x7f09022f;

        public static int stickersColorsDialog = 0x7f090230;

        public static int stickersDialog = 0x7f090231;

        public static int stickersGridView = 0x7f090232;

        public static int store = 0x7f090234;

        public static int storeText = 0x7f090235;

        public static int textAlignDialog = 0x7f09024a;

        public static int textBoldItalicDialog = 0x7f09024b;

        public static int textButtonsLayout = 0x7f09024c;

        public static int textDialog = 0x7f09024d;

        public static int textFont = 0x7f09024f;

        public static int textRotateX = 0x7f090250;

        public static int textRotateY = 0x7f090251;

        public static int textRotationDialog = 0x7f090252;

        public static int textShadowDialog = 0x7f090253;

        public static int textSizeDialog = 0x7f090254;

        public static int textSizeSeekBar = 0x7f090255;

        public static int textTypeDialog = 0x7f09025a;

        public static int topBar = 0x7f090272;

        public static int top_buttons = 0x7f090274;

        public static int type = 0x7f09027e;

        public static int underline = 0x7f090283;

        public static int webView = 0x7f090292;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_edit = 0x7f0c001c;

        public static int activity_main = 0x7f0c001d;

        public static int activity_privacy = 0x7f0c001e;

        public static int ad_unified = 0x7f0c001f;

        public static int clipart = 0x7f0c0025;

        public static int dialog_color = 0x7f0c0036;

        public static int dialog_edit_text = 0x7f0c0037;

        public static int dialog_exit = 0x7f0c0038;

        public static int dialog_save = 0x7f0c0039;

        public static int dialog_splash = 0x7f0c003a;

        public static int dialog_stickers = 0x7f0c003b;

        public static int dialog_text = 0x7f0c003c;

        public static int item_font = 0x7f0c003d;

        public static int item_home_image = 0x7f0c003e;

        public static int item_sticker = 0x7f0c003f;

        public static int text_clipart = 0x7f0c007d;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0f0000;

        public static int ic_launcher_round = 0x7f0f0001;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_id = 0x7f11001c;

        public static int app_name = 0x7f11001d;

        public static int apply = 0x7f11001f;

        public static int appopen_ad_unit_id = 0x7f110020;

        public static int back = 0x7f110021;

        public static int banner_ad_unit_id = 0x7f110022;

        public static int cancel = 0x7f110029;

        public static int clear = 0x7f11002d;

        public static int cropTitle = 0x7f110042;

        public static int editTextTitle = 0x7f110043;

        public static int editTitle = 0x7f110044;

        public static int exit = 0x7f110047;

        public static int exitText = 0x7f110048;

        public static int homeTitle = 0x7f110050;

        public static int interstitial_ad_unit_id = 0x7f110052;

        public static int native_ad_unit_id = 0x7f1100b8;

        public static int newTextTitle = 0x7f1100bc;

        public static int next = 0x7f1100bd;

        public static int permissionMessage = 0x7f1100cd;

        public static int policy = 0x7f1100ce;

        public static int privacy_url = 0x7f1100cf;

        public static int pub_id = 0x7f1100d0;

        public static int rate = 0x7f1100d1;

        public static int rateText = 0x7f1100d2;

        public static int save = 0x7f1100da;

        public static int saveDesignTitle = 0x7f1100db;

        public static int share = 0x7f1100e0;

        public static int shareMessage = 0x7f1100e1;

        public static int shareOn = 0x7f1100e2;

        public static int skip = 0x7f1100e5;

        public static int start_app_id = 0x7f1100e6;

        public static int store = 0x7f1100e8;

        public static int store_path = 0x7f1100e9;

        public static int text_hint = 0x7f1100ea;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_IDCardMaker = 0x7f120059;

        public static int Theme_IDCardMaker = 0x7f120229;

        public static int Theme_IDCardMaker_AdAttribution = 0x7f12022a;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 0x7f140000;

        public static int data_extraction_rules = 0x7f140001;

        private xml() {
        }
    }

}
