/*
 * Holds integer identifiers for the application's resources, with one nested holder class per
 * resource kind, followed by attribute arrays and index constants in StyleableIds. Outside
 * StyleableIds, each constant's name ends in its own value written in hex. Within one holder,
 * every value shares the high byte 0x7f and a second byte that is fixed for that holder, so a
 * value's second byte tells which holder it belongs to. Each styleable_array lists attribute
 * values in strictly ascending order. The styleable_N constants are small positions, not
 * identifiers. Nothing here computes anything: callers read the fields by name, and only the blank
 * finals and the arrays are set up at class initialization.
 */
package app.log;

/**
 * Resource identifiers of the application, grouped by resource type.
 */
public final class DownloadInfo {
    /**
     * Every value here has 0x7f as its high byte and 0x01 as its second byte. The low 16 bits run
     * from 0x0000 to 0x0017 with no gap, so 0x17 - 0x00 + 1 = 24 matches the 24 fields, even
     * though they are declared in no numeric order. Each field is a constant variable, so javac
     * copies its literal into any class that reads it. A changed value therefore reaches other
     * classes only after they are recompiled.
     */
    public static final class AnimIds{
        /**
         * The name suffix repeats the value in hex. Any code that matches names against values
         * depends on the two staying in step, so a new value needs a new name, not just an edited
         * literal.
         */
        public static final int anim_7f010006=0x7f010006;
        public static final int anim_7f010007=0x7f010007;
        public static final int anim_7f010011=0x7f010011;
        public static final int anim_7f010016=0x7f010016;
        public static final int anim_7f01000c=0x7f01000c;
        public static final int anim_7f010014=0x7f010014;
        public static final int anim_7f010013=0x7f010013;
        public static final int anim_7f010002=0x7f010002;
        public static final int anim_7f01000b=0x7f01000b;
        /**
         * This is entry 0x0000, the lowest in the holder. Together with anim_7f010017 it bounds
         * the gap-free range 0x7f010000..0x7f010017, and every value in this holder falls inside
         * that range.
         */
        public static final int anim_7f010000=0x7f010000;
        public static final int anim_7f010005=0x7f010005;
        public static final int anim_7f01000d=0x7f01000d;
        public static final int anim_7f01000f=0x7f01000f;
        public static final int anim_7f010009=0x7f010009;
        public static final int anim_7f010001=0x7f010001;
        public static final int anim_7f01000e=0x7f01000e;
        public static final int anim_7f010010=0x7f010010;
        public static final int anim_7f01000a=0x7f01000a;
        public static final int anim_7f010003=0x7f010003;
        public static final int anim_7f010012=0x7f010012;
        public static final int anim_7f010004=0x7f010004;
        /**
         * This is the highest entry of the holder, low half 0x0017. A lookup that assumes the
         * values are dense can use it as the upper bound, because no entry between 0x0000 and here
         * is absent.
         */
        public static final int anim_7f010017=0x7f010017;
        public static final int anim_7f010015=0x7f010015;
        public static final int anim_7f010008=0x7f010008;
    }
    /**
     * This holder has 278 values, each with second byte 0x03. Values from this group reappear as
     * bare literals inside the styleable arrays further down; for example, 0x7f030041 opens both
     * styleable_array_1 and styleable_array_5. Because the arrays repeat the number instead of
     * naming the field, editing a value here leaves the arrays untouched, so the two places must
     * be changed together.
     */
    public static final class AttrIds{
        public static final int attr_7f03013e=0x7f03013e;
        public static final int attr_7f0302df=0x7f0302df;
        public static final int attr_7f030340=0x7f030340;
        public static final int attr_7f0302e2=0x7f0302e2;
        /**
         * This value sits at index 8 of styleable_array_15. That array begins with two entries
         * whose high bytes are 0x0101, then continues from 0x7f030004 upward without a gap as far
         * as 0x7f030010. The position is therefore 2 + (0x0a - 0x04) = 8, and the arithmetic holds
         * only as long as that run stays unbroken.
         */
        public static final int attr_7f03000a=0x7f03000a;
        public static final int attr_7f03037b=0x7f03037b;
        public static final int attr_7f0302f5=0x7f0302f5;
        public static final int attr_7f0303e0=0x7f0303e0;
        public static final int attr_7f030184=0x7f030184;
        public static final int attr_7f03000b=0x7f03000b;
        public static final int attr_7f030185=0x7f030185;
        public static final int attr_7f030425=0x7f030425;
        public static final int attr_7f030131=0x7f030131;
        public static final int attr_7f03033c=0x7f03033c;
        public static final int attr_7f0302fa=0x7f0302fa;
        public static final int attr_7f030080=0x7f030080;
        public static final int attr_7f0303ef=0x7f0303ef;
        public static final int attr_7f030036=0x7f030036;
        public static final int attr_7f030187=0x7f030187;
        public static final int attr_7f03007c=0x7f03007c;
        public static final int attr_7f030015=0x7f030015;
        public static final int attr_7f0301a6=0x7f0301a6;
        public static final int attr_7f03002a=0x7f03002a;
        public static final int attr_7f03037a=0x7f03037a;
        public static final int attr_7f03034d=0x7f03034d;
        public static final int attr_7f030326=0x7f030326;
        /**
         * This is the smallest entry in both styleable_array_1 and styleable_array_5, so it sits
         * at index 0 in each. Its position elsewhere depends on how many smaller values each array
         * holds.
         */
        public static final int attr_7f030041=0x7f030041;
        public static final int attr_7f03001a=0x7f03001a;
        public static final int attr_7f030010=0x7f030010;
        public static final int attr_7f030377=0x7f030377;
        public static final int attr_7f030321=0x7f030321;
        public static final int attr_7f030078=0x7f030078;
        public static final int attr_7f030415=0x7f030415;
        public static final int attr_7f0303e3=0x7f0303e3;
        public static final int attr_7f030183=0x7f030183;
        public static final int attr_7f03004a=0x7f03004a;
        public static final int attr_7f0301b0=0x7f0301b0;
        public static final int attr_7f0301af=0x7f0301af;
        public static final int attr_7f030314=0x7f030314;
        public static final int attr_7f0300f2=0x7f0300f2;
        public static final int attr_7f030023=0x7f030023;
        public static final int attr_7f030135=0x7f030135;
        public static final int attr_7f030421=0x7f030421;
        public static final int attr_7f0303da=0x7f0303da;
        public static final int attr_7f0303b1=0x7f0303b1;
        public static final int attr_7f030362=0x7f030362;
        public static final int attr_7f03034a=0x7f03034a;
        public static final int attr_7f0303c0=0x7f0303c0;
        public static final int attr_7f0300e6=0x7f0300e6;
        public static final int attr_7f030026=0x7f030026;
        public static final int attr_7f0303f4=0x7f0303f4;
        public static final int attr_7f03028c=0x7f03028c;
        public static final int attr_7f03003e=0x7f03003e;
        public static final int attr_7f030293=0x7f030293;
        public static final int attr_7f030191=0x7f030191;
        public static final int attr_7f03007f=0x7f03007f;
        public static final int attr_7f03035c=0x7f03035c;
        public static final int attr_7f030050=0x7f030050;
        public static final int attr_7f030018=0x7f030018;
        public static final int attr_7f030134=0x7f030134;
        public static final int attr_7f0303f8=0x7f0303f8;
        public static final int attr_7f0300e8=0x7f0300e8;
        public static final int attr_7f0303e1=0x7f0303e1;
        public static final int attr_7f03031c=0x7f03031c;
        public static final int attr_7f0300d4=0x7f0300d4;
        public static final int attr_7f03018c=0x7f03018c;
        public static final int attr_7f03007e=0x7f03007e;
        public static final int attr_7f03036b=0x7f03036b;
        public static final int attr_7f0301ba=0x7f0301ba;
        public static final int attr_7f030096=0x7f030096;
        public static final int attr_7f030188=0x7f030188;
        public static final int attr_7f030125=0x7f030125;
        public static final int attr_7f030081=0x7f030081;
        public static final int attr_7f030017=0x7f030017;
        public static final int attr_7f030082=0x7f030082;
        public static final int attr_7f030380=0x7f030380;
        public static final int attr_7f030137=0x7f030137;
        public static final int attr_7f03001c=0x7f03001c;
        public static final int attr_7f030025=0x7f030025;
        public static final int attr_7f03009d=0x7f03009d;
        public static final int attr_7f0301bc=0x7f0301bc;
        public static final int attr_7f0301b1=0x7f0301b1;
        public static final int attr_7f0300e5=0x7f0300e5;
        public static final int attr_7f03016d=0x7f03016d;
        public static final int attr_7f0303e5=0x7f0303e5;
        public static final int attr_7f030156=0x7f030156;
        public static final int attr_7f0302e8=0x7f0302e8;
        public static final int attr_7f030316=0x7f030316;
        public static final int attr_7f030022=0x7f030022;
        public static final int attr_7f0303b5=0x7f0303b5;
        public static final int attr_7f030291=0x7f030291;
        public static final int attr_7f030037=0x7f030037;
        public static final int attr_7f0300c7=0x7f0300c7;
        public static final int attr_7f0303de=0x7f0303de;
        public static final int attr_7f030133=0x7f030133;
        public static final int attr_7f030006=0x7f030006;
        public static final int attr_7f030349=0x7f030349;
        public static final int attr_7f030328=0x7f030328;
        public static final int attr_7f03013c=0x7f03013c;
        public static final int attr_7f03002c=0x7f03002c;
        public static final int attr_7f030194=0x7f030194;
        public static final int attr_7f0302fb=0x7f0302fb;
        public static final int attr_7f0303fd=0x7f0303fd;
        public static final int attr_7f03004b=0x7f03004b;
        public static final int attr_7f030189=0x7f030189;
        public static final int attr_7f03029b=0x7f03029b;
        public static final int attr_7f030359=0x7f030359;
        public static final int attr_7f0303d9=0x7f0303d9;
        public static final int attr_7f03041d=0x7f03041d;
        public static final int attr_7f0302b4=0x7f0302b4;
        public static final int attr_7f03035a=0x7f03035a;
        public static final int attr_7f03037f=0x7f03037f;
        public static final int attr_7f03000f=0x7f03000f;
        public static final int attr_7f0303f2=0x7f0303f2;
        public static final int attr_7f030423=0x7f030423;
        public static final int attr_7f03001f=0x7f03001f;
        public static final int attr_7f03031d=0x7f03031d;
        /**
         * In styleable_array_15 this value is the first one whose high bytes are 0x7f03, at index
         * 2, right after the two 0x0101 entries. It is the start of the gap-free run that the
         * index of attr_7f03000a is counted from.
         */
        public static final int attr_7f030004=0x7f030004;
        public static final int attr_7f030076=0x7f030076;
        public static final int attr_7f0301b4=0x7f0301b4;
        public static final int attr_7f03012b=0x7f03012b;
        public static final int attr_7f0303eb=0x7f0303eb;
        public static final int attr_7f030296=0x7f030296;
        public static final int attr_7f03018b=0x7f03018b;
        public static final int attr_7f03003a=0x7f03003a;
        public static final int attr_7f0300c8=0x7f0300c8;
        public static final int attr_7f030408=0x7f030408;
        public static final int attr_7f0302f1=0x7f0302f1;
        public static final int attr_7f030132=0x7f030132;
        public static final int attr_7f03003f=0x7f03003f;
        public static final int attr_7f03033e=0x7f03033e;
        public static final int attr_7f0302fc=0x7f0302fc;
        public static final int attr_7f030186=0x7f030186;
        public static final int attr_7f0300c9=0x7f0300c9;
        public static final int attr_7f03007b=0x7f03007b;
        public static final int attr_7f030009=0x7f030009;
        public static final int attr_7f03034e=0x7f03034e;
        public static final int attr_7f0302c1=0x7f0302c1;
        public static final int attr_7f03028e=0x7f03028e;
        public static final int attr_7f03002b=0x7f03002b;
        public static final int attr_7f0302f9=0x7f0302f9;
        public static final int attr_7f0303e7=0x7f0303e7;
        public static final int attr_7f03028f=0x7f03028f;
        public static final int attr_7f030079=0x7f030079;
        public static final int attr_7f0303df=0x7f0303df;
        /**
         * In styleable_array_28 this value comes right after that array's 13 entries with 0x0101
         * high bytes, so its index there is 13. It is the first slot in that array holding a value
         * from this holder.
         */
        public static final int attr_7f030011=0x7f030011;
        public static final int attr_7f030422=0x7f030422;
        public static final int attr_7f0303d4=0x7f0303d4;
        public static final int attr_7f030130=0x7f030130;
        public static final int attr_7f030013=0x7f030013;
        public static final int attr_7f03023d=0x7f03023d;
        public static final int attr_7f030315=0x7f030315;
        public static final int attr_7f0303b6=0x7f0303b6;
        public static final int attr_7f03035b=0x7f03035b;
        public static final int attr_7f03033d=0x7f03033d;
        public static final int attr_7f0301b9=0x7f0301b9;
        public static final int attr_7f03002d=0x7f03002d;
        public static final int attr_7f0302e1=0x7f0302e1;
        public static final int attr_7f0300ca=0x7f0300ca;
        public static final int attr_7f0300cc=0x7f0300cc;
        public static final int attr_7f030376=0x7f030376;
        public static final int attr_7f03000d=0x7f03000d;
        public static final int attr_7f030381=0x7f030381;
        public static final int attr_7f0303b7=0x7f0303b7;
        public static final int attr_7f0300c1=0x7f0300c1;
        public static final int attr_7f03001d=0x7f03001d;
        public static final int attr_7f0303f1=0x7f0303f1;
        public static final int attr_7f030020=0x7f030020;
        public static final int attr_7f030323=0x7f030323;
        public static final int attr_7f03003c=0x7f03003c;
        public static final int attr_7f030382=0x7f030382;
        public static final int attr_7f030420=0x7f030420;
        public static final int attr_7f03003b=0x7f03003b;
        public static final int attr_7f030199=0x7f030199;
        public static final int attr_7f03029a=0x7f03029a;
        public static final int attr_7f0300db=0x7f0300db;
        public static final int attr_7f0301a9=0x7f0301a9;
        public static final int attr_7f030378=0x7f030378;
        public static final int attr_7f03013b=0x7f03013b;
        public static final int attr_7f030297=0x7f030297;
        public static final int attr_7f0303ec=0x7f0303ec;
        public static final int attr_7f0300e7=0x7f0300e7;
        public static final int attr_7f03023f=0x7f03023f;
        public static final int attr_7f0303d2=0x7f0303d2;
        public static final int attr_7f0303c1=0x7f0303c1;
        public static final int attr_7f0303f0=0x7f0303f0;
        public static final int attr_7f030029=0x7f030029;
        public static final int attr_7f030299=0x7f030299;
        public static final int attr_7f03040f=0x7f03040f;
        public static final int attr_7f030048=0x7f030048;
        public static final int attr_7f0300c3=0x7f0300c3;
        public static final int attr_7f03001e=0x7f03001e;
        public static final int attr_7f030129=0x7f030129;
        public static final int attr_7f0302f8=0x7f0302f8;
        public static final int attr_7f030005=0x7f030005;
        public static final int attr_7f0303c6=0x7f0303c6;
        public static final int attr_7f030295=0x7f030295;
        public static final int attr_7f030012=0x7f030012;
        public static final int attr_7f0302f3=0x7f0302f3;
        public static final int attr_7f030379=0x7f030379;
        public static final int attr_7f03011e=0x7f03011e;
        public static final int attr_7f03029c=0x7f03029c;
        public static final int attr_7f03007a=0x7f03007a;
        public static final int attr_7f0303fe=0x7f0303fe;
        public static final int attr_7f030065=0x7f030065;
        public static final int attr_7f030294=0x7f030294;
        public static final int attr_7f030021=0x7f030021;
        public static final int attr_7f0300ba=0x7f0300ba;
        public static final int attr_7f030182=0x7f030182;
        public static final int attr_7f030290=0x7f030290;
        public static final int attr_7f03007d=0x7f03007d;
        public static final int attr_7f0301a5=0x7f0301a5;
        public static final int attr_7f030014=0x7f030014;
        public static final int attr_7f03000e=0x7f03000e;
        public static final int attr_7f030383=0x7f030383;
        public static final int attr_7f0300c2=0x7f0300c2;
        public static final int attr_7f030126=0x7f030126;
        public static final int attr_7f030027=0x7f030027;
        public static final int attr_7f03031a=0x7f03031a;
        public static final int attr_7f0300dc=0x7f0300dc;
        public static final int attr_7f0303a4=0x7f0303a4;
        public static final int attr_7f0300d5=0x7f0300d5;
        public static final int attr_7f0303e9=0x7f0303e9;
        public static final int attr_7f030327=0x7f030327;
        public static final int attr_7f0300e4=0x7f0300e4;
        public static final int attr_7f0303b8=0x7f0303b8;
        public static final int attr_7f03019f=0x7f03019f;
        public static final int attr_7f0303e6=0x7f0303e6;
        public static final int attr_7f0300cd=0x7f0300cd;
        public static final int attr_7f03028a=0x7f03028a;
        public static final int attr_7f0303e8=0x7f0303e8;
        public static final int attr_7f030028=0x7f030028;
        public static final int attr_7f030007=0x7f030007;
        public static final int attr_7f030341=0x7f030341;
        public static final int attr_7f03041f=0x7f03041f;
        public static final int attr_7f03018a=0x7f03018a;
        public static final int attr_7f0303b3=0x7f0303b3;
        public static final int attr_7f030138=0x7f030138;
        public static final int attr_7f03028d=0x7f03028d;
        public static final int attr_7f0303e2=0x7f0303e2;
        public static final int attr_7f030016=0x7f030016;
        public static final int attr_7f030140=0x7f030140;
        public static final int attr_7f0303b2=0x7f0303b2;
        public static final int attr_7f0303af=0x7f0303af;
        public static final int attr_7f030127=0x7f030127;
        public static final int attr_7f0303ea=0x7f0303ea;
        public static final int attr_7f0303d8=0x7f0303d8;
        public static final int attr_7f0300ea=0x7f0300ea;
        public static final int attr_7f03033f=0x7f03033f;
        public static final int attr_7f030136=0x7f030136;
        public static final int attr_7f030298=0x7f030298;
        public static final int attr_7f030141=0x7f030141;
        public static final int attr_7f03012a=0x7f03012a;
        public static final int attr_7f0300e9=0x7f0300e9;
        public static final int attr_7f0300cb=0x7f0300cb;
        public static final int attr_7f030112=0x7f030112;
        public static final int attr_7f030124=0x7f030124;
        public static final int attr_7f0302c2=0x7f0302c2;
        public static final int attr_7f03003d=0x7f03003d;
        public static final int attr_7f030008=0x7f030008;
        public static final int attr_7f0301c7=0x7f0301c7;
        public static final int attr_7f03041e=0x7f03041e;
        public static final int attr_7f0300c6=0x7f0300c6;
        public static final int attr_7f030077=0x7f030077;
        public static final int attr_7f030350=0x7f030350;
        public static final int attr_7f03001b=0x7f03001b;
        public static final int attr_7f030322=0x7f030322;
        public static final int attr_7f030128=0x7f030128;
        public static final int attr_7f030292=0x7f030292;
        public static final int attr_7f0302e3=0x7f0302e3;
        public static final int attr_7f030019=0x7f030019;
        public static final int attr_7f030049=0x7f030049;
        public static final int attr_7f030424=0x7f030424;
        public static final int attr_7f03013f=0x7f03013f;
        public static final int attr_7f0303ed=0x7f0303ed;
        public static final int attr_7f030426=0x7f030426;
        public static final int attr_7f030139=0x7f030139;
        /**
         * The fields in this holder are not in numeric order. To check whether a value belongs
         * here, search by name or value rather than relying on declaration position.
         */
        public static final int attr_7f03000c=0x7f03000c;
    }
    /**
     * This holder has six values with second byte 0x04. The low halves are 0x0000 to 0x0004 and
     * 0x0006, skipping 0x0005. Unlike AnimIds, the count of constants therefore does not give the
     * highest value: six fields end at 0x0006, not 0x0005.
     */
    public static final class BoolIds{
        public static final int bool_7f040002=0x7f040002;
        public static final int bool_7f040000=0x7f040000;
        public static final int bool_7f040006=0x7f040006;
        public static final int bool_7f040001=0x7f040001;
        public static final int bool_7f040003=0x7f040003;
        public static final int bool_7f040004=0x7f040004;
    }
    /**
     * This holder has 87 values with second byte 0x05. Their low halves spread from 0x0000 to
     * 0x0168 in several separate clusters: one near 0x0000 to 0x002d, one near 0x006c to 0x0078,
     * one near 0x00a0 to 0x00ab, and one from 0x0139 upward. Declaration order interleaves all the
     * clusters.
     */
    public static final class ColorIds{
        public static final int color_7f050006=0x7f050006;
        public static final int color_7f050007=0x7f050007;
        public static final int color_7f050140=0x7f050140;
        public static final int color_7f05006c=0x7f05006c;
        public static final int color_7f0500ab=0x7f0500ab;
        public static final int color_7f050011=0x7f050011;
        public static final int color_7f050028=0x7f050028;
        public static final int color_7f050077=0x7f050077;
        public static final int color_7f050016=0x7f050016;
        public static final int color_7f05000c=0x7f05000c;
        public static final int color_7f0500a7=0x7f0500a7;
        public static final int color_7f0500a1=0x7f0500a1;
        public static final int color_7f050020=0x7f050020;
        public static final int color_7f050024=0x7f050024;
        public static final int color_7f050073=0x7f050073;
        public static final int color_7f05013f=0x7f05013f;
        public static final int color_7f0500a3=0x7f0500a3;
        public static final int color_7f050014=0x7f050014;
        public static final int color_7f05015e=0x7f05015e;
        public static final int color_7f05013a=0x7f05013a;
        public static final int color_7f050143=0x7f050143;
        public static final int color_7f050141=0x7f050141;
        public static final int color_7f050013=0x7f050013;
        public static final int color_7f050142=0x7f050142;
        public static final int color_7f050018=0x7f050018;
        public static final int color_7f050021=0x7f050021;
        public static final int color_7f050144=0x7f050144;
        public static final int color_7f05001f=0x7f05001f;
        public static final int color_7f05006d=0x7f05006d;
        public static final int color_7f050153=0x7f050153;
        public static final int color_7f050002=0x7f050002;
        public static final int color_7f05002c=0x7f05002c;
        public static final int color_7f0500a2=0x7f0500a2;
        public static final int color_7f05000b=0x7f05000b;
        public static final int color_7f05001c=0x7f05001c;
        /**
         * This is the only constant in the holder whose low 16 bits are zero. Its full value
         * 0x7f050000 is still far from 0, which no field outside StyleableIds equals, so a zero
         * test cannot mistake it for an unset int.
         */
        public static final int color_7f050000=0x7f050000;
        public static final int color_7f0500a5=0x7f0500a5;
        public static final int color_7f05006e=0x7f05006e;
        public static final int color_7f050154=0x7f050154;
        public static final int color_7f050074=0x7f050074;
        public static final int color_7f050155=0x7f050155;
        public static final int color_7f0500aa=0x7f0500aa;
        public static final int color_7f050005=0x7f050005;
        public static final int color_7f050029=0x7f050029;
        public static final int color_7f0500a8=0x7f0500a8;
        public static final int color_7f05000d=0x7f05000d;
        public static final int color_7f05000f=0x7f05000f;
        public static final int color_7f05002d=0x7f05002d;
        public static final int color_7f05015a=0x7f05015a;
        public static final int color_7f05015c=0x7f05015c;
        public static final int color_7f050009=0x7f050009;
        public static final int color_7f050146=0x7f050146;
        public static final int color_7f05001a=0x7f05001a;
        public static final int color_7f05001d=0x7f05001d;
        public static final int color_7f050071=0x7f050071;
        public static final int color_7f05006f=0x7f05006f;
        public static final int color_7f050167=0x7f050167;
        public static final int color_7f050027=0x7f050027;
        public static final int color_7f050078=0x7f050078;
        public static final int color_7f05014f=0x7f05014f;
        public static final int color_7f05001b=0x7f05001b;
        public static final int color_7f050001=0x7f050001;
        public static final int color_7f05000e=0x7f05000e;
        public static final int color_7f0500a9=0x7f0500a9;
        public static final int color_7f0500a4=0x7f0500a4;
        public static final int color_7f05001e=0x7f05001e;
        public static final int color_7f050145=0x7f050145;
        public static final int color_7f050139=0x7f050139;
        public static final int color_7f050010=0x7f050010;
        public static final int color_7f05000a=0x7f05000a;
        public static final int color_7f05014e=0x7f05014e;
        public static final int color_7f050025=0x7f050025;
        public static final int color_7f050168=0x7f050168;
        public static final int color_7f05015f=0x7f05015f;
        public static final int color_7f05015d=0x7f05015d;
        public static final int color_7f050026=0x7f050026;
        public static final int color_7f050003=0x7f050003;
        public static final int color_7f050012=0x7f050012;
        public static final int color_7f05015b=0x7f05015b;
        public static final int color_7f050072=0x7f050072;
        public static final int color_7f050004=0x7f050004;
        public static final int color_7f050152=0x7f050152;
        public static final int color_7f0500a6=0x7f0500a6;
        public static final int color_7f050017=0x7f050017;
        public static final int color_7f050015=0x7f050015;
        public static final int color_7f0500a0=0x7f0500a0;
        public static final int color_7f050008=0x7f050008;
    }
    /**
     * This holder has 117 values with second byte 0x06. The low halves form a lower cluster from
     * 0x0000 to 0x009a and an upper cluster from 0x020a to 0x0228, and declaration order mixes the
     * two freely.
     */
    public static final class DimenIds{
        public static final int dimen_7f060006=0x7f060006;
        public static final int dimen_7f060007=0x7f060007;
        public static final int dimen_7f060216=0x7f060216;
        public static final int dimen_7f060042=0x7f060042;
        public static final int dimen_7f060029=0x7f060029;
        public static final int dimen_7f06003e=0x7f06003e;
        public static final int dimen_7f060011=0x7f060011;
        public static final int dimen_7f060025=0x7f060025;
        public static final int dimen_7f060031=0x7f060031;
        public static final int dimen_7f060016=0x7f060016;
        public static final int dimen_7f06000c=0x7f06000c;
        public static final int dimen_7f06003a=0x7f06003a;
        public static final int dimen_7f060034=0x7f060034;
        public static final int dimen_7f06020a=0x7f06020a;
        public static final int dimen_7f06001f=0x7f06001f;
        public static final int dimen_7f060222=0x7f060222;
        public static final int dimen_7f060096=0x7f060096;
        public static final int dimen_7f060021=0x7f060021;
        public static final int dimen_7f06002f=0x7f06002f;
        public static final int dimen_7f060041=0x7f060041;
        public static final int dimen_7f060036=0x7f060036;
        public static final int dimen_7f060014=0x7f060014;
        public static final int dimen_7f060221=0x7f060221;
        public static final int dimen_7f060098=0x7f060098;
        public static final int dimen_7f06005b=0x7f06005b;
        public static final int dimen_7f060040=0x7f060040;
        public static final int dimen_7f060045=0x7f060045;
        public static final int dimen_7f06020e=0x7f06020e;
        public static final int dimen_7f060043=0x7f060043;
        public static final int dimen_7f060013=0x7f060013;
        public static final int dimen_7f060044=0x7f060044;
        public static final int dimen_7f060224=0x7f060224;
        public static final int dimen_7f060018=0x7f060018;
        public static final int dimen_7f060020=0x7f060020;
        public static final int dimen_7f060046=0x7f060046;
        public static final int dimen_7f060095=0x7f060095;
        public static final int dimen_7f06001e=0x7f06001e;
        public static final int dimen_7f06002a=0x7f06002a;
        public static final int dimen_7f06004c=0x7f06004c;
        public static final int dimen_7f060218=0x7f060218;
        public static final int dimen_7f060002=0x7f060002;
        public static final int dimen_7f060228=0x7f060228;
        public static final int dimen_7f060027=0x7f060027;
        public static final int dimen_7f060035=0x7f060035;
        public static final int dimen_7f06000b=0x7f06000b;
        public static final int dimen_7f06001b=0x7f06001b;
        public static final int dimen_7f060000=0x7f060000;
        public static final int dimen_7f060038=0x7f060038;
        public static final int dimen_7f060214=0x7f060214;
        public static final int dimen_7f06002b=0x7f06002b;
        public static final int dimen_7f06004d=0x7f06004d;
        public static final int dimen_7f060217=0x7f060217;
        public static final int dimen_7f060030=0x7f060030;
        public static final int dimen_7f060056=0x7f060056;
        public static final int dimen_7f06003d=0x7f06003d;
        public static final int dimen_7f060005=0x7f060005;
        public static final int dimen_7f060026=0x7f060026;
        public static final int dimen_7f06003b=0x7f06003b;
        public static final int dimen_7f06000d=0x7f06000d;
        public static final int dimen_7f060215=0x7f060215;
        public static final int dimen_7f06000f=0x7f06000f;
        public static final int dimen_7f060028=0x7f060028;
        public static final int dimen_7f060057=0x7f060057;
        public static final int dimen_7f060059=0x7f060059;
        public static final int dimen_7f060009=0x7f060009;
        public static final int dimen_7f060048=0x7f060048;
        public static final int dimen_7f060019=0x7f060019;
        public static final int dimen_7f06001c=0x7f06001c;
        public static final int dimen_7f06002d=0x7f06002d;
        public static final int dimen_7f06002c=0x7f06002c;
        public static final int dimen_7f06008f=0x7f06008f;
        public static final int dimen_7f060227=0x7f060227;
        public static final int dimen_7f060097=0x7f060097;
        public static final int dimen_7f060024=0x7f060024;
        public static final int dimen_7f060032=0x7f060032;
        public static final int dimen_7f06004a=0x7f06004a;
        public static final int dimen_7f06001a=0x7f06001a;
        public static final int dimen_7f060212=0x7f060212;
        public static final int dimen_7f060001=0x7f060001;
        public static final int dimen_7f06000e=0x7f06000e;
        public static final int dimen_7f06020c=0x7f06020c;
        public static final int dimen_7f06003c=0x7f06003c;
        public static final int dimen_7f060037=0x7f060037;
        public static final int dimen_7f06001d=0x7f06001d;
        public static final int dimen_7f060047=0x7f060047;
        public static final int dimen_7f06003f=0x7f06003f;
        public static final int dimen_7f060010=0x7f060010;
        public static final int dimen_7f06000a=0x7f06000a;
        public static final int dimen_7f060049=0x7f060049;
        public static final int dimen_7f06020f=0x7f06020f;
        public static final int dimen_7f060022=0x7f060022;
        public static final int dimen_7f060090=0x7f060090;
        public static final int dimen_7f06005c=0x7f06005c;
        public static final int dimen_7f060094=0x7f060094;
        public static final int dimen_7f06005a=0x7f06005a;
        public static final int dimen_7f060023=0x7f060023;
        public static final int dimen_7f060003=0x7f060003;
        public static final int dimen_7f060225=0x7f060225;
        public static final int dimen_7f060012=0x7f060012;
        public static final int dimen_7f060210=0x7f060210;
        public static final int dimen_7f06009a=0x7f06009a;
        public static final int dimen_7f060223=0x7f060223;
        public static final int dimen_7f060213=0x7f060213;
        public static final int dimen_7f060099=0x7f060099;
        public static final int dimen_7f060058=0x7f060058;
        public static final int dimen_7f06020b=0x7f06020b;
        public static final int dimen_7f06020d=0x7f06020d;
        public static final int dimen_7f06002e=0x7f06002e;
        public static final int dimen_7f060004=0x7f060004;
        public static final int dimen_7f06004b=0x7f06004b;
        public static final int dimen_7f060039=0x7f060039;
        public static final int dimen_7f060017=0x7f060017;
        public static final int dimen_7f060211=0x7f060211;
        public static final int dimen_7f060015=0x7f060015;
        public static final int dimen_7f060033=0x7f060033;
        public static final int dimen_7f060226=0x7f060226;
        public static final int dimen_7f060008=0x7f060008;
    }
    /**
     * This holder has 112 values with second byte 0x07. One of them, drawable_7f07005e, has no
     * initializer and receives its value in the static block at the end of this holder. That makes
     * it behave differently from its neighbours when read from other classes.
     */
    public static final class DrawableIds{
        public static final int drawable_7f07000c=0x7f07000c;
        public static final int drawable_7f07000d=0x7f07000d;
        public static final int drawable_7f07027d=0x7f07027d;
        public static final int drawable_7f070049=0x7f070049;
        public static final int drawable_7f070030=0x7f070030;
        public static final int drawable_7f070045=0x7f070045;
        public static final int drawable_7f070017=0x7f070017;
        public static final int drawable_7f07002c=0x7f07002c;
        public static final int drawable_7f070038=0x7f070038;
        public static final int drawable_7f07001d=0x7f07001d;
        public static final int drawable_7f070012=0x7f070012;
        public static final int drawable_7f070041=0x7f070041;
        public static final int drawable_7f07003b=0x7f07003b;
        public static final int drawable_7f070080=0x7f070080;
        public static final int drawable_7f070026=0x7f070026;
        public static final int drawable_7f0702c6=0x7f0702c6;
        public static final int drawable_7f07007b=0x7f07007b;
        public static final int drawable_7f070028=0x7f070028;
        public static final int drawable_7f070036=0x7f070036;
        public static final int drawable_7f070048=0x7f070048;
        public static final int drawable_7f07003d=0x7f07003d;
        public static final int drawable_7f07001a=0x7f07001a;
        public static final int drawable_7f0702ad=0x7f0702ad;
        public static final int drawable_7f07007d=0x7f07007d;
        public static final int drawable_7f07005a=0x7f07005a;
        public static final int drawable_7f070047=0x7f070047;
        public static final int drawable_7f07004c=0x7f07004c;
        public static final int drawable_7f070275=0x7f070275;
        public static final int drawable_7f07004a=0x7f07004a;
        public static final int drawable_7f070019=0x7f070019;
        public static final int drawable_7f07004b=0x7f07004b;
        public static final int drawable_7f07001f=0x7f07001f;
        public static final int drawable_7f070027=0x7f070027;
        public static final int drawable_7f07004d=0x7f07004d;
        public static final int drawable_7f07007a=0x7f07007a;
        public static final int drawable_7f070025=0x7f070025;
        public static final int drawable_7f070031=0x7f070031;
        public static final int drawable_7f070053=0x7f070053;
        public static final int drawable_7f0702a5=0x7f0702a5;
        public static final int drawable_7f070008=0x7f070008;
        public static final int drawable_7f07002e=0x7f07002e;
        public static final int drawable_7f07003c=0x7f07003c;
        public static final int drawable_7f070011=0x7f070011;
        public static final int drawable_7f070022=0x7f070022;
        public static final int drawable_7f070006=0x7f070006;
        public static final int drawable_7f07003f=0x7f07003f;
        public static final int drawable_7f07027b=0x7f07027b;
        public static final int drawable_7f070032=0x7f070032;
        public static final int drawable_7f070054=0x7f070054;
        public static final int drawable_7f07027e=0x7f07027e;
        public static final int drawable_7f070037=0x7f070037;
        public static final int drawable_7f070055=0x7f070055;
        public static final int drawable_7f070044=0x7f070044;
        public static final int drawable_7f07000b=0x7f07000b;
        public static final int drawable_7f07002d=0x7f07002d;
        public static final int drawable_7f070042=0x7f070042;
        public static final int drawable_7f070013=0x7f070013;
        public static final int drawable_7f07027c=0x7f07027c;
        public static final int drawable_7f070015=0x7f070015;
        public static final int drawable_7f07002f=0x7f07002f;
        public static final int drawable_7f070056=0x7f070056;
        public static final int drawable_7f070058=0x7f070058;
        public static final int drawable_7f07000f=0x7f07000f;
        public static final int drawable_7f07004f=0x7f07004f;
        public static final int drawable_7f070020=0x7f070020;
        public static final int drawable_7f070023=0x7f070023;
        public static final int drawable_7f070034=0x7f070034;
        public static final int drawable_7f070033=0x7f070033;
        public static final int drawable_7f07005c=0x7f07005c;
        public static final int drawable_7f07007c=0x7f07007c;
        public static final int drawable_7f07002b=0x7f07002b;
        public static final int drawable_7f070039=0x7f070039;
        public static final int drawable_7f070051=0x7f070051;
        public static final int drawable_7f070021=0x7f070021;
        public static final int drawable_7f070279=0x7f070279;
        public static final int drawable_7f070007=0x7f070007;
        public static final int drawable_7f070014=0x7f070014;
        public static final int drawable_7f070273=0x7f070273;
        public static final int drawable_7f070043=0x7f070043;
        public static final int drawable_7f07003e=0x7f07003e;
        public static final int drawable_7f070024=0x7f070024;
        public static final int drawable_7f07004e=0x7f07004e;
        public static final int drawable_7f070046=0x7f070046;
        public static final int drawable_7f070016=0x7f070016;
        public static final int drawable_7f070010=0x7f070010;
        public static final int drawable_7f070050=0x7f070050;
        public static final int drawable_7f070276=0x7f070276;
        public static final int drawable_7f070029=0x7f070029;
        /**
         * This field is a blank final, so the Java compiler requires the static block below to
         * assign it exactly once. Its declaration carries no constant expression, so it is not a
         * constant variable. It cannot be a switch case label or an annotation argument, javac
         * does not copy its value into callers, and the first read from another class triggers
         * initialization of DrawableIds.
         */
        public static final int drawable_7f07005e;
        public static final int drawable_7f07005b=0x7f07005b;
        public static final int drawable_7f070079=0x7f070079;
        public static final int drawable_7f070059=0x7f070059;
        public static final int drawable_7f07002a=0x7f07002a;
        public static final int drawable_7f070009=0x7f070009;
        public static final int drawable_7f070018=0x7f070018;
        public static final int drawable_7f070277=0x7f070277;
        public static final int drawable_7f07007f=0x7f07007f;
        public static final int drawable_7f0702c7=0x7f0702c7;
        public static final int drawable_7f07027a=0x7f07027a;
        public static final int drawable_7f07007e=0x7f07007e;
        public static final int drawable_7f070057=0x7f070057;
        public static final int drawable_7f070272=0x7f070272;
        public static final int drawable_7f070274=0x7f070274;
        public static final int drawable_7f070035=0x7f070035;
        public static final int drawable_7f07000a=0x7f07000a;
        public static final int drawable_7f070052=0x7f070052;
        public static final int drawable_7f070040=0x7f070040;
        public static final int drawable_7f07001e=0x7f07001e;
        public static final int drawable_7f070278=0x7f070278;
        public static final int drawable_7f07001b=0x7f07001b;
        public static final int drawable_7f07003a=0x7f07003a;
        public static final int drawable_7f07000e=0x7f07000e;

        static {
            // This is the only assignment the blank final above receives. Deleting it, or adding a
            // second assignment anywhere, fails compilation. The value matches the hex in the
            // field's name, as every other field in this holder does.
            drawable_7f07005e=0x7f07005e;
        }
    }
    /**
     * This holder has 149 values with second byte 0x08. Four of them, the consecutive run
     * 0x7f0804d9 to 0x7f0804dc, are blank finals filled in by the static block at the end. Unlike
     * the rest, they are read at run time and cause this holder to initialize on first use.
     */
    public static final class IdIds{
        public static final int id_7f08052d=0x7f08052d;
        public static final int id_7f080015=0x7f080015;
        public static final int id_7f080581=0x7f080581;
        public static final int id_7f080016=0x7f080016;
        public static final int id_7f080583=0x7f080583;
        public static final int id_7f080521=0x7f080521;
        public static final int id_7f0800d1=0x7f0800d1;
        public static final int id_7f08003c=0x7f08003c;
        public static final int id_7f080585=0x7f080585;
        public static final int id_7f0800b9=0x7f0800b9;
        public static final int id_7f080020=0x7f080020;
        public static final int id_7f0805a1=0x7f0805a1;
        public static final int id_7f080038=0x7f080038;
        public static final int id_7f080044=0x7f080044;
        public static final int id_7f080025=0x7f080025;
        public static final int id_7f08001b=0x7f08001b;
        public static final int id_7f08009b=0x7f08009b;
        public static final int id_7f080580=0x7f080580;
        public static final int id_7f080048=0x7f080048;
        public static final int id_7f0805a5=0x7f0805a5;
        public static final int id_7f0805a3=0x7f0805a3;
        public static final int id_7f0804dd=0x7f0804dd;
        public static final int id_7f08002e=0x7f08002e;
        public static final int id_7f080526=0x7f080526;
        public static final int id_7f0804d8=0x7f0804d8;
        public static final int id_7f080034=0x7f080034;
        public static final int id_7f080042=0x7f080042;
        public static final int id_7f08058c=0x7f08058c;
        public static final int id_7f0800c3=0x7f0800c3;
        public static final int id_7f08005c=0x7f08005c;
        public static final int id_7f080023=0x7f080023;
        public static final int id_7f080525=0x7f080525;
        /**
         * This is a blank final, set in this holder's static block, so it is neither usable as a
         * case label nor inlined into other classes. Its neighbouring values 0x7f0804d8 and
         * 0x7f0804dd stay ordinary literal constants, so only the inner run of four differs.
         */
        public static final int id_7f0804da;
        public static final int id_7f08048a=0x7f08048a;
        public static final int id_7f08058b=0x7f08058b;
        public static final int id_7f0800c2=0x7f0800c2;
        public static final int id_7f0805ed=0x7f0805ed;
        public static final int id_7f080111=0x7f080111;
        public static final int id_7f080586=0x7f080586;
        public static final int id_7f0804fa=0x7f0804fa;
        public static final int id_7f080102=0x7f080102;
        public static final int id_7f080022=0x7f080022;
        public static final int id_7f080110=0x7f080110;
        public static final int id_7f080528=0x7f080528;
        public static final int id_7f080027=0x7f080027;
        public static final int id_7f08002f=0x7f08002f;
        public static final int id_7f08011f=0x7f08011f;
        public static final int id_7f0805ef=0x7f0805ef;
        public static final int id_7f0805a9=0x7f0805a9;
        public static final int id_7f0804d7=0x7f0804d7;
        public static final int id_7f080575=0x7f080575;
        public static final int id_7f080574=0x7f080574;
        public static final int id_7f08002d=0x7f08002d;
        public static final int id_7f08003d=0x7f08003d;
        public static final int id_7f080145=0x7f080145;
        public static final int id_7f080524=0x7f080524;
        public static final int id_7f080011=0x7f080011;
        public static final int id_7f08052c=0x7f08052c;
        public static final int id_7f08003a=0x7f08003a;
        public static final int id_7f080591=0x7f080591;
        public static final int id_7f080049=0x7f080049;
        public static final int id_7f080587=0x7f080587;
        public static final int id_7f08001a=0x7f08001a;
        public static final int id_7f08002a=0x7f08002a;
        public static final int id_7f08000f=0x7f08000f;
        public static final int id_7f080088=0x7f080088;
        public static final int id_7f0805d7=0x7f0805d7;
        public static final int id_7f08051f=0x7f08051f;
        public static final int id_7f08058a=0x7f08058a;
        public static final int id_7f08003e=0x7f08003e;
        public static final int id_7f08015a=0x7f08015a;
        public static final int id_7f080523=0x7f080523;
        public static final int id_7f080043=0x7f080043;
        public static final int id_7f080584=0x7f080584;
        public static final int id_7f08015c=0x7f08015c;
        public static final int id_7f0800b3=0x7f0800b3;
        public static final int id_7f080014=0x7f080014;
        public static final int id_7f080039=0x7f080039;
        public static final int id_7f0800a1=0x7f0800a1;
        public static final int id_7f08001c=0x7f08001c;
        public static final int id_7f080520=0x7f080520;
        public static final int id_7f08001e=0x7f08001e;
        public static final int id_7f0805ec=0x7f0805ec;
        public static final int id_7f08003b=0x7f08003b;
        public static final int id_7f0803bb=0x7f0803bb;
        public static final int id_7f0803be=0x7f0803be;
        public static final int id_7f080018=0x7f080018;
        public static final int id_7f080133=0x7f080133;
        public static final int id_7f080028=0x7f080028;
        public static final int id_7f08002b=0x7f08002b;
        public static final int id_7f080040=0x7f080040;
        public static final int id_7f08003f=0x7f08003f;
        public static final int id_7f080592=0x7f080592;
        public static final int id_7f0804d0=0x7f0804d0;
        public static final int id_7f0805a2=0x7f0805a2;
        public static final int id_7f08052b=0x7f08052b;
        /**
         * This is another blank final from the 0x7f0804d9..0x7f0804dc run; it is the lowest value
         * of that run. Its value is fixed by the static block below, not by the declaration.
         */
        public static final int id_7f0804d9;
        public static final int id_7f080037=0x7f080037;
        public static final int id_7f080045=0x7f080045;
        public static final int id_7f080140=0x7f080140;
        public static final int id_7f080029=0x7f080029;
        public static final int id_7f08050b=0x7f08050b;
        public static final int id_7f080010=0x7f080010;
        public static final int id_7f08001d=0x7f08001d;
        public static final int id_7f0804e7=0x7f0804e7;
        public static final int id_7f0800b2=0x7f0800b2;
        public static final int id_7f080069=0x7f080069;
        public static final int id_7f08002c=0x7f08002c;
        public static final int id_7f080121=0x7f080121;
        public static final int id_7f080576=0x7f080576;
        public static final int id_7f0800ba=0x7f0800ba;
        public static final int id_7f080595=0x7f080595;
        public static final int id_7f08001f=0x7f08001f;
        public static final int id_7f080019=0x7f080019;
        public static final int id_7f080138=0x7f080138;
        public static final int id_7f0804fb=0x7f0804fb;
        public static final int id_7f080035=0x7f080035;
        public static final int id_7f0804d1=0x7f0804d1;
        public static final int id_7f0804c3=0x7f0804c3;
        public static final int id_7f0804d6=0x7f0804d6;
        public static final int id_7f080594=0x7f080594;
        public static final int id_7f0803bf=0x7f0803bf;
        public static final int id_7f080036=0x7f080036;
        public static final int id_7f080012=0x7f080012;
        public static final int id_7f080589=0x7f080589;
        public static final int id_7f080529=0x7f080529;
        public static final int id_7f080021=0x7f080021;
        public static final int id_7f080568=0x7f080568;
        public static final int id_7f080502=0x7f080502;
        /**
         * This is the highest of the four blank finals. Code switching on id values cannot list it
         * in a case label, even though the next value, 0x7f0804dd, is an ordinary constant that
         * can be listed.
         */
        public static final int id_7f0804dc;
        public static final int id_7f080527=0x7f080527;
        public static final int id_7f08056f=0x7f08056f;
        public static final int id_7f08051d=0x7f08051d;
        /**
         * This is the last of the four blank finals to be declared. Like the others, it must be
         * assigned exactly once in the static block for the holder to compile.
         */
        public static final int id_7f0804db;
        public static final int id_7f0803bc=0x7f0803bc;
        public static final int id_7f0804de=0x7f0804de;
        public static final int id_7f0804ed=0x7f0804ed;
        public static final int id_7f080041=0x7f080041;
        public static final int id_7f080013=0x7f080013;
        public static final int id_7f080610=0x7f080610;
        public static final int id_7f080141=0x7f080141;
        public static final int id_7f08009a=0x7f08009a;
        public static final int id_7f080026=0x7f080026;
        public static final int id_7f080509=0x7f080509;
        public static final int id_7f080024=0x7f080024;
        public static final int id_7f080046=0x7f080046;
        public static final int id_7f080532=0x7f080532;
        public static final int id_7f08052a=0x7f08052a;
        public static final int id_7f080017=0x7f080017;

        static {
            // This block assigns the four blank finals declared above. None of the assignments
            // reads another field, so their order does not matter, but each must run exactly once.
            id_7f0804da=0x7f0804da;
            id_7f0804d9=0x7f0804d9;
            // The value written here equals the name's suffix, which keeps this blank final
            // consistent with the naming rule the literal constants follow.
            id_7f0804dc=0x7f0804dc;
            id_7f0804db=0x7f0804db;
        }
    }
    /**
     * This holder has five values with second byte 0x09. Their low halves, 0x0000, 0x0001, 0x0004,
     * 0x0006 and 0x0016, leave wide gaps, so neither the count nor the declaration order gives a
     * bound on the values.
     */
    public static final class IntegerIds{
        public static final int integer_7f090004=0x7f090004;
        public static final int integer_7f090000=0x7f090000;
        public static final int integer_7f090001=0x7f090001;
        public static final int integer_7f090006=0x7f090006;
        public static final int integer_7f090016=0x7f090016;
    }
    /**
     * This holder has seven values with second byte 0x0a. They cover 0x7f0a0000 to 0x7f0a0006
     * without a gap, since 6 - 0 + 1 = 7 matches the field count.
     */
    public static final class InterpolatorIds{
        public static final int interpolator_7f0a0006=0x7f0a0006;
        public static final int interpolator_7f0a0002=0x7f0a0002;
        public static final int interpolator_7f0a0000=0x7f0a0000;
        public static final int interpolator_7f0a0005=0x7f0a0005;
        public static final int interpolator_7f0a0001=0x7f0a0001;
        public static final int interpolator_7f0a0003=0x7f0a0003;
        public static final int interpolator_7f0a0004=0x7f0a0004;
    }
    /**
     * This holder has 42 values with second byte 0x0b. Two of them, 0x7f0b0168 and 0x7f0b015a, are
     * blank finals filled in by the static block below, so they are not compile-time constants.
     * Reading either one initializes LayoutIds.
     */
    public static final class LayoutIds{
        public static final int layout_7f0b0006=0x7f0b0006;
        public static final int layout_7f0b0007=0x7f0b0007;
        public static final int layout_7f0b0172=0x7f0b0172;
        public static final int layout_7f0b0011=0x7f0b0011;
        /**
         * This is a blank final assigned in the static block, so it cannot appear in a switch case
         * or an annotation. Other classes read its value at run time instead of carrying a copy.
         */
        public static final int layout_7f0b0168;
        public static final int layout_7f0b0016=0x7f0b0016;
        public static final int layout_7f0b000c=0x7f0b000c;
        public static final int layout_7f0b0157=0x7f0b0157;
        public static final int layout_7f0b015f=0x7f0b015f;
        public static final int layout_7f0b0014=0x7f0b0014;
        public static final int layout_7f0b0013=0x7f0b0013;
        public static final int layout_7f0b0018=0x7f0b0018;
        /**
         * This is the second blank final of this holder. Its value lies below layout_7f0b0168, but
         * declaration order and value order are unrelated here.
         */
        public static final int layout_7f0b015a;
        public static final int layout_7f0b0156=0x7f0b0156;
        public static final int layout_7f0b0002=0x7f0b0002;
        public static final int layout_7f0b016a=0x7f0b016a;
        public static final int layout_7f0b000b=0x7f0b000b;
        public static final int layout_7f0b001b=0x7f0b001b;
        public static final int layout_7f0b0000=0x7f0b0000;
        public static final int layout_7f0b0005=0x7f0b0005;
        public static final int layout_7f0b0169=0x7f0b0169;
        public static final int layout_7f0b000d=0x7f0b000d;
        public static final int layout_7f0b000f=0x7f0b000f;
        public static final int layout_7f0b016b=0x7f0b016b;
        public static final int layout_7f0b0009=0x7f0b0009;
        public static final int layout_7f0b0019=0x7f0b0019;
        public static final int layout_7f0b0028=0x7f0b0028;
        public static final int layout_7f0b0165=0x7f0b0165;
        public static final int layout_7f0b001a=0x7f0b001a;
        public static final int layout_7f0b0001=0x7f0b0001;
        public static final int layout_7f0b000e=0x7f0b000e;
        public static final int layout_7f0b0043=0x7f0b0043;
        public static final int layout_7f0b0010=0x7f0b0010;
        public static final int layout_7f0b000a=0x7f0b000a;
        public static final int layout_7f0b0160=0x7f0b0160;
        public static final int layout_7f0b0164=0x7f0b0164;
        public static final int layout_7f0b0003=0x7f0b0003;
        public static final int layout_7f0b0012=0x7f0b0012;
        public static final int layout_7f0b0004=0x7f0b0004;
        public static final int layout_7f0b0017=0x7f0b0017;
        public static final int layout_7f0b0015=0x7f0b0015;
        public static final int layout_7f0b0008=0x7f0b0008;

        static {
            // This assigns the blank final declared earlier, and the block must run once for each
            // blank final. The value matches the field name's suffix.
            layout_7f0b0168=0x7f0b0168;
            // This completes the two assignments the blank finals in LayoutIds require. Without
            // this line the class does not compile, because the field would never be definitely
            // assigned.
            layout_7f0b015a=0x7f0b015a;
        }
    }
    /**
     * This holder has 29 values with second byte 0x0e. They form a full run from 0x0000 to 0x001a,
     * which is 27 values, plus two outliers far above it, 0x00ed and 0x00f9.
     */
    public static final class RawIds{
        public static final int raw_7f0e0006=0x7f0e0006;
        public static final int raw_7f0e0007=0x7f0e0007;
        public static final int raw_7f0e0011=0x7f0e0011;
        public static final int raw_7f0e0016=0x7f0e0016;
        public static final int raw_7f0e000c=0x7f0e000c;
        public static final int raw_7f0e0014=0x7f0e0014;
        public static final int raw_7f0e0013=0x7f0e0013;
        public static final int raw_7f0e0018=0x7f0e0018;
        public static final int raw_7f0e0002=0x7f0e0002;
        public static final int raw_7f0e000b=0x7f0e000b;
        /**
         * This is one of the two outliers whose low half lies far beyond the 0x0000..0x001a run.
         * Code that treats this holder's values as a dense range would leave it out.
         */
        public static final int raw_7f0e00ed=0x7f0e00ed;
        public static final int raw_7f0e0000=0x7f0e0000;
        public static final int raw_7f0e0005=0x7f0e0005;
        public static final int raw_7f0e000d=0x7f0e000d;
        public static final int raw_7f0e000f=0x7f0e000f;
        public static final int raw_7f0e0009=0x7f0e0009;
        public static final int raw_7f0e0019=0x7f0e0019;
        /**
         * This is the other outlier, and the highest value in the holder at low half 0x00f9.
         */
        public static final int raw_7f0e00f9=0x7f0e00f9;
        public static final int raw_7f0e001a=0x7f0e001a;
        public static final int raw_7f0e0001=0x7f0e0001;
        public static final int raw_7f0e000e=0x7f0e000e;
        public static final int raw_7f0e0010=0x7f0e0010;
        public static final int raw_7f0e000a=0x7f0e000a;
        public static final int raw_7f0e0003=0x7f0e0003;
        public static final int raw_7f0e0012=0x7f0e0012;
        public static final int raw_7f0e0004=0x7f0e0004;
        public static final int raw_7f0e0017=0x7f0e0017;
        public static final int raw_7f0e0015=0x7f0e0015;
        public static final int raw_7f0e0008=0x7f0e0008;
    }
    /**
     * This holder has 351 values with second byte 0x0f, the largest group of identifiers in the
     * file. The low halves run from 0x0003 to 0x02e2 with many gaps, and the fields are declared
     * in no numeric order.
     */
    public static final class StringIds{
        public static final int string_7f0f00af=0x7f0f00af;
        public static final int string_7f0f011c=0x7f0f011c;
        public static final int string_7f0f015c=0x7f0f015c;
        public static final int string_7f0f011e=0x7f0f011e;
        public static final int string_7f0f0246=0x7f0f0246;
        public static final int string_7f0f0012=0x7f0f0012;
        public static final int string_7f0f0263=0x7f0f0263;
        public static final int string_7f0f016e=0x7f0f016e;
        public static final int string_7f0f0123=0x7f0f0123;
        public static final int string_7f0f01f4=0x7f0f01f4;
        public static final int string_7f0f00b9=0x7f0f00b9;
        public static final int string_7f0f0013=0x7f0f0013;
        public static final int string_7f0f00ba=0x7f0f00ba;
        public static final int string_7f0f0229=0x7f0f0229;
        public static final int string_7f0f00a6=0x7f0f00a6;
        public static final int string_7f0f0158=0x7f0f0158;
        public static final int string_7f0f0125=0x7f0f0125;
        public static final int string_7f0f0077=0x7f0f0077;
        public static final int string_7f0f01ab=0x7f0f01ab;
        public static final int string_7f0f0039=0x7f0f0039;
        public static final int string_7f0f00bc=0x7f0f00bc;
        public static final int string_7f0f0073=0x7f0f0073;
        public static final int string_7f0f0021=0x7f0f0021;
        public static final int string_7f0f023b=0x7f0f023b;
        public static final int string_7f0f00c7=0x7f0f00c7;
        public static final int string_7f0f0236=0x7f0f0236;
        public static final int string_7f0f0035=0x7f0f0035;
        public static final int string_7f0f016d=0x7f0f016d;
        public static final int string_7f0f0160=0x7f0f0160;
        public static final int string_7f0f0155=0x7f0f0155;
        public static final int string_7f0f0041=0x7f0f0041;
        public static final int string_7f0f0026=0x7f0f0026;
        public static final int string_7f0f001c=0x7f0f001c;
        public static final int string_7f0f016a=0x7f0f016a;
        public static final int string_7f0f0152=0x7f0f0152;
        public static final int string_7f0f004e=0x7f0f004e;
        public static final int string_7f0f01b5=0x7f0f01b5;
        public static final int string_7f0f023a=0x7f0f023a;
        public static final int string_7f0f01f7=0x7f0f01f7;
        public static final int string_7f0f022d=0x7f0f022d;
        public static final int string_7f0f024a=0x7f0f024a;
        public static final int string_7f0f00b8=0x7f0f00b8;
        public static final int string_7f0f0044=0x7f0f0044;
        public static final int string_7f0f00ca=0x7f0f00ca;
        public static final int string_7f0f00c9=0x7f0f00c9;
        public static final int string_7f0f0128=0x7f0f0128;
        public static final int string_7f0f009a=0x7f0f009a;
        public static final int string_7f0f002f=0x7f0f002f;
        public static final int string_7f0f00aa=0x7f0f00aa;
        public static final int string_7f0f01b9=0x7f0f01b9;
        public static final int string_7f0f01a4=0x7f0f01a4;
        public static final int string_7f0f0176=0x7f0f0176;
        public static final int string_7f0f0167=0x7f0f0167;
        public static final int string_7f0f015f=0x7f0f015f;
        public static final int string_7f0f017d=0x7f0f017d;
        public static final int string_7f0f0095=0x7f0f0095;
        public static final int string_7f0f0267=0x7f0f0267;
        public static final int string_7f0f0031=0x7f0f0031;
        public static final int string_7f0f023d=0x7f0f023d;
        public static final int string_7f0f01af=0x7f0f01af;
        public static final int string_7f0f00d4=0x7f0f00d4;
        public static final int string_7f0f003f=0x7f0f003f;
        public static final int string_7f0f00db=0x7f0f00db;
        public static final int string_7f0f00c2=0x7f0f00c2;
        public static final int string_7f0f0076=0x7f0f0076;
        public static final int string_7f0f0166=0x7f0f0166;
        public static final int string_7f0f0046=0x7f0f0046;
        public static final int string_7f0f0239=0x7f0f0239;
        public static final int string_7f0f022e=0x7f0f022e;
        public static final int string_7f0f0024=0x7f0f0024;
        public static final int string_7f0f00a9=0x7f0f00a9;
        public static final int string_7f0f01b0=0x7f0f01b0;
        public static final int string_7f0f024d=0x7f0f024d;
        public static final int string_7f0f0262=0x7f0f0262;
        public static final int string_7f0f0097=0x7f0f0097;
        public static final int string_7f0f01f5=0x7f0f01f5;
        public static final int string_7f0f0150=0x7f0f0150;
        public static final int string_7f0f025d=0x7f0f025d;
        public static final int string_7f0f008a=0x7f0f008a;
        public static final int string_7f0f00c1=0x7f0f00c1;
        public static final int string_7f0f0075=0x7f0f0075;
        public static final int string_7f0f0243=0x7f0f0243;
        public static final int string_7f0f0168=0x7f0f0168;
        public static final int string_7f0f00ce=0x7f0f00ce;
        public static final int string_7f0f0052=0x7f0f0052;
        public static final int string_7f0f00bd=0x7f0f00bd;
        public static final int string_7f0f009d=0x7f0f009d;
        public static final int string_7f0f0050=0x7f0f0050;
        public static final int string_7f0f0023=0x7f0f0023;
        public static final int string_7f0f0240=0x7f0f0240;
        public static final int string_7f0f0051=0x7f0f0051;
        public static final int string_7f0f025e=0x7f0f025e;
        /**
         * This is the highest value in this holder. It sits well above the next highest,
         * 0x7f0f0272, so the values are sparse at the top.
         */
        public static final int string_7f0f02e2=0x7f0f02e2;
        public static final int string_7f0f0170=0x7f0f0170;
        public static final int string_7f0f0256=0x7f0f0256;
        public static final int string_7f0f00ac=0x7f0f00ac;
        public static final int string_7f0f0028=0x7f0f0028;
        public static final int string_7f0f0030=0x7f0f0030;
        public static final int string_7f0f0056=0x7f0f0056;
        public static final int string_7f0f0238=0x7f0f0238;
        public static final int string_7f0f00cf=0x7f0f00cf;
        public static final int string_7f0f0261=0x7f0f0261;
        public static final int string_7f0f00cb=0x7f0f00cb;
        public static final int string_7f0f023e=0x7f0f023e;
        public static final int string_7f0f0094=0x7f0f0094;
        public static final int string_7f0f00b6=0x7f0f00b6;
        public static final int string_7f0f01f8=0x7f0f01f8;
        public static final int string_7f0f00b3=0x7f0f00b3;
        public static final int string_7f0f0120=0x7f0f0120;
        public static final int string_7f0f0250=0x7f0f0250;
        public static final int string_7f0f012b=0x7f0f012b;
        public static final int string_7f0f002e=0x7f0f002e;
        public static final int string_7f0f0179=0x7f0f0179;
        public static final int string_7f0f024e=0x7f0f024e;
        public static final int string_7f0f00d9=0x7f0f00d9;
        public static final int string_7f0f003a=0x7f0f003a;
        public static final int string_7f0f0059=0x7f0f0059;
        public static final int string_7f0f01a5=0x7f0f01a5;
        public static final int string_7f0f00a8=0x7f0f00a8;
        public static final int string_7f0f0007=0x7f0f0007;
        public static final int string_7f0f015e=0x7f0f015e;
        public static final int string_7f0f0157=0x7f0f0157;
        public static final int string_7f0f00b5=0x7f0f00b5;
        public static final int string_7f0f0037=0x7f0f0037;
        public static final int string_7f0f00c3=0x7f0f00c3;
        public static final int string_7f0f0126=0x7f0f0126;
        public static final int string_7f0f01b3=0x7f0f01b3;
        public static final int string_7f0f0045=0x7f0f0045;
        public static final int string_7f0f025b=0x7f0f025b;
        public static final int string_7f0f0247=0x7f0f0247;
        public static final int string_7f0f00be=0x7f0f00be;
        public static final int string_7f0f0113=0x7f0f0113;
        public static final int string_7f0f0163=0x7f0f0163;
        public static final int string_7f0f0187=0x7f0f0187;
        public static final int string_7f0f01b6=0x7f0f01b6;
        public static final int string_7f0f0115=0x7f0f0115;
        public static final int string_7f0f0164=0x7f0f0164;
        public static final int string_7f0f016f=0x7f0f016f;
        public static final int string_7f0f0017=0x7f0f0017;
        public static final int string_7f0f023f=0x7f0f023f;
        public static final int string_7f0f01ad=0x7f0f01ad;
        public static final int string_7f0f01bc=0x7f0f01bc;
        public static final int string_7f0f002b=0x7f0f002b;
        public static final int string_7f0f0251=0x7f0f0251;
        public static final int string_7f0f0242=0x7f0f0242;
        public static final int string_7f0f0151=0x7f0f0151;
        public static final int string_7f0f0003=0x7f0f0003;
        public static final int string_7f0f0048=0x7f0f0048;
        public static final int string_7f0f00cc=0x7f0f00cc;
        public static final int string_7f0f00a4=0x7f0f00a4;
        public static final int string_7f0f01a8=0x7f0f01a8;
        public static final int string_7f0f010a=0x7f0f010a;
        public static final int string_7f0f00c0=0x7f0f00c0;
        public static final int string_7f0f003b=0x7f0f003b;
        public static final int string_7f0f0230=0x7f0f0230;
        public static final int string_7f0f024c=0x7f0f024c;
        public static final int string_7f0f005d=0x7f0f005d;
        public static final int string_7f0f01b2=0x7f0f01b2;
        public static final int string_7f0f0121=0x7f0f0121;
        public static final int string_7f0f00a7=0x7f0f00a7;
        public static final int string_7f0f0040=0x7f0f0040;
        public static final int string_7f0f015a=0x7f0f015a;
        public static final int string_7f0f0127=0x7f0f0127;
        public static final int string_7f0f00bb=0x7f0f00bb;
        public static final int string_7f0f005a=0x7f0f005a;
        public static final int string_7f0f0234=0x7f0f0234;
        public static final int string_7f0f0072=0x7f0f0072;
        public static final int string_7f0f0011=0x7f0f0011;
        public static final int string_7f0f0161=0x7f0f0161;
        public static final int string_7f0f025a=0x7f0f025a;
        public static final int string_7f0f0116=0x7f0f0116;
        public static final int string_7f0f00d6=0x7f0f00d6;
        public static final int string_7f0f0265=0x7f0f0265;
        public static final int string_7f0f0237=0x7f0f0237;
        public static final int string_7f0f026c=0x7f0f026c;
        public static final int string_7f0f0036=0x7f0f0036;
        public static final int string_7f0f0270=0x7f0f0270;
        public static final int string_7f0f0266=0x7f0f0266;
        public static final int string_7f0f0124=0x7f0f0124;
        public static final int string_7f0f01fa=0x7f0f01fa;
        public static final int string_7f0f00d7=0x7f0f00d7;
        public static final int string_7f0f004f=0x7f0f004f;
        public static final int string_7f0f01a6=0x7f0f01a6;
        public static final int string_7f0f001d=0x7f0f001d;
        public static final int string_7f0f01bb=0x7f0f01bb;
        public static final int string_7f0f0182=0x7f0f0182;
        public static final int string_7f0f00a5=0x7f0f00a5;
        public static final int string_7f0f001f=0x7f0f001f;
        public static final int string_7f0f0241=0x7f0f0241;
        public static final int string_7f0f00d1=0x7f0f00d1;
        public static final int string_7f0f012a=0x7f0f012a;
        public static final int string_7f0f0257=0x7f0f0257;
        public static final int string_7f0f017a=0x7f0f017a;
        public static final int string_7f0f0165=0x7f0f0165;
        public static final int string_7f0f0159=0x7f0f0159;
        public static final int string_7f0f00cd=0x7f0f00cd;
        public static final int string_7f0f0038=0x7f0f0038;
        public static final int string_7f0f0271=0x7f0f0271;
        public static final int string_7f0f026e=0x7f0f026e;
        public static final int string_7f0f011d=0x7f0f011d;
        public static final int string_7f0f005b=0x7f0f005b;
        public static final int string_7f0f0091=0x7f0f0091;
        public static final int string_7f0f0169=0x7f0f0169;
        public static final int string_7f0f0015=0x7f0f0015;
        public static final int string_7f0f0171=0x7f0f0171;
        public static final int string_7f0f017b=0x7f0f017b;
        public static final int string_7f0f0264=0x7f0f0264;
        public static final int string_7f0f0054=0x7f0f0054;
        public static final int string_7f0f0252=0x7f0f0252;
        public static final int string_7f0f0254=0x7f0f0254;
        public static final int string_7f0f0029=0x7f0f0029;
        public static final int string_7f0f026d=0x7f0f026d;
        public static final int string_7f0f01ac=0x7f0f01ac;
        public static final int string_7f0f002c=0x7f0f002c;
        public static final int string_7f0f0244=0x7f0f0244;
        public static final int string_7f0f024f=0x7f0f024f;
        public static final int string_7f0f0154=0x7f0f0154;
        public static final int string_7f0f003d=0x7f0f003d;
        public static final int string_7f0f0172=0x7f0f0172;
        public static final int string_7f0f01b8=0x7f0f01b8;
        public static final int string_7f0f003c=0x7f0f003c;
        public static final int string_7f0f00c4=0x7f0f00c4;
        public static final int string_7f0f0112=0x7f0f0112;
        public static final int string_7f0f008c=0x7f0f008c;
        public static final int string_7f0f00c8=0x7f0f00c8;
        public static final int string_7f0f016b=0x7f0f016b;
        public static final int string_7f0f0253=0x7f0f0253;
        public static final int string_7f0f00b4=0x7f0f00b4;
        public static final int string_7f0f010f=0x7f0f010f;
        public static final int string_7f0f01a9=0x7f0f01a9;
        public static final int string_7f0f0096=0x7f0f0096;
        public static final int string_7f0f00d2=0x7f0f00d2;
        public static final int string_7f0f0180=0x7f0f0180;
        public static final int string_7f0f017e=0x7f0f017e;
        public static final int string_7f0f01ae=0x7f0f01ae;
        public static final int string_7f0f0034=0x7f0f0034;
        public static final int string_7f0f0111=0x7f0f0111;
        public static final int string_7f0f025c=0x7f0f025c;
        public static final int string_7f0f01b4=0x7f0f01b4;
        public static final int string_7f0f0042=0x7f0f0042;
        public static final int string_7f0f0057=0x7f0f0057;
        public static final int string_7f0f002a=0x7f0f002a;
        public static final int string_7f0f00a2=0x7f0f00a2;
        public static final int string_7f0f0129=0x7f0f0129;
        public static final int string_7f0f0004=0x7f0f0004;
        public static final int string_7f0f0249=0x7f0f0249;
        public static final int string_7f0f022c=0x7f0f022c;
        public static final int string_7f0f017f=0x7f0f017f;
        public static final int string_7f0f0109=0x7f0f0109;
        public static final int string_7f0f001e=0x7f0f001e;
        public static final int string_7f0f0122=0x7f0f0122;
        public static final int string_7f0f023c=0x7f0f023c;
        public static final int string_7f0f016c=0x7f0f016c;
        public static final int string_7f0f026b=0x7f0f026b;
        public static final int string_7f0f026a=0x7f0f026a;
        public static final int string_7f0f009b=0x7f0f009b;
        public static final int string_7f0f0114=0x7f0f0114;
        public static final int string_7f0f0259=0x7f0f0259;
        public static final int string_7f0f0268=0x7f0f0268;
        public static final int string_7f0f024b=0x7f0f024b;
        public static final int string_7f0f0235=0x7f0f0235;
        public static final int string_7f0f0245=0x7f0f0245;
        public static final int string_7f0f0071=0x7f0f0071;
        public static final int string_7f0f01b1=0x7f0f01b1;
        public static final int string_7f0f0047=0x7f0f0047;
        public static final int string_7f0f00dc=0x7f0f00dc;
        public static final int string_7f0f022f=0x7f0f022f;
        public static final int string_7f0f002d=0x7f0f002d;
        public static final int string_7f0f022b=0x7f0f022b;
        public static final int string_7f0f0053=0x7f0f0053;
        public static final int string_7f0f00b7=0x7f0f00b7;
        public static final int string_7f0f00d8=0x7f0f00d8;
        public static final int string_7f0f0074=0x7f0f0074;
        public static final int string_7f0f00c6=0x7f0f00c6;
        public static final int string_7f0f0020=0x7f0f0020;
        public static final int string_7f0f0018=0x7f0f0018;
        public static final int string_7f0f0173=0x7f0f0173;
        public static final int string_7f0f0055=0x7f0f0055;
        public static final int string_7f0f009e=0x7f0f009e;
        public static final int string_7f0f0032=0x7f0f0032;
        public static final int string_7f0f014f=0x7f0f014f;
        public static final int string_7f0f0092=0x7f0f0092;
        public static final int string_7f0f0174=0x7f0f0174;
        public static final int string_7f0f008b=0x7f0f008b;
        public static final int string_7f0f026f=0x7f0f026f;
        public static final int string_7f0f01fc=0x7f0f01fc;
        public static final int string_7f0f0156=0x7f0f0156;
        public static final int string_7f0f0093=0x7f0f0093;
        public static final int string_7f0f017c=0x7f0f017c;
        public static final int string_7f0f00c5=0x7f0f00c5;
        public static final int string_7f0f01f9=0x7f0f01f9;
        public static final int string_7f0f0089=0x7f0f0089;
        public static final int string_7f0f00d3=0x7f0f00d3;
        public static final int string_7f0f01fb=0x7f0f01fb;
        public static final int string_7f0f0033=0x7f0f0033;
        public static final int string_7f0f0260=0x7f0f0260;
        public static final int string_7f0f0008=0x7f0f0008;
        public static final int string_7f0f015d=0x7f0f015d;
        public static final int string_7f0f0258=0x7f0f0258;
        public static final int string_7f0f01ba=0x7f0f01ba;
        public static final int string_7f0f00bf=0x7f0f00bf;
        public static final int string_7f0f0178=0x7f0f0178;
        public static final int string_7f0f00ad=0x7f0f00ad;
        public static final int string_7f0f00d5=0x7f0f00d5;
        public static final int string_7f0f01f6=0x7f0f01f6;
        public static final int string_7f0f0022=0x7f0f0022;
        public static final int string_7f0f0272=0x7f0f0272;
        public static final int string_7f0f00b1=0x7f0f00b1;
        public static final int string_7f0f0177=0x7f0f0177;
        public static final int string_7f0f0175=0x7f0f0175;
        public static final int string_7f0f00a0=0x7f0f00a0;
        public static final int string_7f0f01a7=0x7f0f01a7;
        public static final int string_7f0f0185=0x7f0f0185;
        public static final int string_7f0f0099=0x7f0f0099;
        public static final int string_7f0f0248=0x7f0f0248;
        public static final int string_7f0f015b=0x7f0f015b;
        public static final int string_7f0f00ab=0x7f0f00ab;
        public static final int string_7f0f025f=0x7f0f025f;
        public static final int string_7f0f0110=0x7f0f0110;
        public static final int string_7f0f00b2=0x7f0f00b2;
        public static final int string_7f0f00a3=0x7f0f00a3;
        public static final int string_7f0f0098=0x7f0f0098;
        public static final int string_7f0f005c=0x7f0f005c;
        public static final int string_7f0f0232=0x7f0f0232;
        public static final int string_7f0f009f=0x7f0f009f;
        public static final int string_7f0f009c=0x7f0f009c;
        public static final int string_7f0f0255=0x7f0f0255;
        public static final int string_7f0f011b=0x7f0f011b;
        public static final int string_7f0f003e=0x7f0f003e;
        public static final int string_7f0f0009=0x7f0f0009;
        public static final int string_7f0f00d0=0x7f0f00d0;
        public static final int string_7f0f01b7=0x7f0f01b7;
        public static final int string_7f0f0058=0x7f0f0058;
        public static final int string_7f0f004d=0x7f0f004d;
        public static final int string_7f0f0269=0x7f0f0269;
        public static final int string_7f0f0162=0x7f0f0162;
        public static final int string_7f0f0027=0x7f0f0027;
        public static final int string_7f0f0153=0x7f0f0153;
        public static final int string_7f0f00a1=0x7f0f00a1;
        public static final int string_7f0f0231=0x7f0f0231;
        public static final int string_7f0f00da=0x7f0f00da;
        public static final int string_7f0f011f=0x7f0f011f;
        public static final int string_7f0f0025=0x7f0f0025;
        public static final int string_7f0f0233=0x7f0f0233;
        public static final int string_7f0f0043=0x7f0f0043;
        public static final int string_7f0f0228=0x7f0f0228;
        public static final int string_7f0f00b0=0x7f0f00b0;
        public static final int string_7f0f01aa=0x7f0f01aa;
        public static final int string_7f0f022a=0x7f0f022a;
        public static final int string_7f0f00ae=0x7f0f00ae;
        public static final int string_7f0f0014=0x7f0f0014;
    }
    /**
     * Attribute arrays and the indices of their entries.
     */
    public static final class StyleableIds{
        /**
         * The styleable_N constants are plain positions, not identifiers: all lie between 0 and
         * 0x7c (124), and none has 0x7f in its high byte. The code states no pairing between them
         * and the arrays below. An index works only with an array long enough to hold it; for
         * example, styleable_1 = 7 needs an array of at least eight entries.
         */
        public static final int styleable_1 = 0x00000007;
        /**
         * 0x3e is 62, which is above 29, the last index of styleable_array_39 (30 entries). Of the
         * arrays below, only styleable_array_15, with 125 entries, has a slot 62. Using this index
         * with any other array throws ArrayIndexOutOfBoundsException.
         */
        public static final int styleable_2 = 0x0000003e;
        public static final int styleable_3 = 0x0000005b;
        public static final int styleable_4 = 0x00000040;
        /**
         * Zero is the first slot of any array. It still fails for styleable_array_4, which has no
         * entries at all.
         */
        public static final int styleable_5 = 0x00000000;
        public static final int styleable_6 = 0x00000002;
        public static final int styleable_7 = 0x00000005;
        public static final int styleable_8 = 0x00000013;
        /**
         * This has the same value as styleable_7, and several other constants also repeat values.
         * Nothing here links either name to a particular array, so the two names cannot be treated
         * as interchangeable.
         */
        public static final int styleable_9 = 0x00000005;
        public static final int styleable_10 = 0x0000006d;
        public static final int styleable_11 = 0x00000016;
        public static final int styleable_12 = 0x00000045;
        public static final int styleable_13 = 0x00000002;
        public static final int styleable_14 = 0x0000000f;
        public static final int styleable_15 = 0x00000006;
        public static final int styleable_16 = 0x00000010;
        public static final int styleable_17 = 0x00000001;
        public static final int styleable_18 = 0x00000002;
        public static final int styleable_19 = 0x00000018;
        public static final int styleable_20 = 0x00000012;
        public static final int styleable_21 = 0x00000057;
        public static final int styleable_22 = 0x00000048;
        public static final int styleable_23 = 0x00000001;
        public static final int styleable_24 = 0x00000001;
        public static final int styleable_25 = 0x00000005;
        public static final int styleable_26 = 0x00000012;
        public static final int styleable_27 = 0x00000000;
        public static final int styleable_28 = 0x00000010;
        public static final int styleable_29 = 0x00000009;
        public static final int styleable_30 = 0x00000003;
        public static final int styleable_31 = 0x00000004;
        public static final int styleable_32 = 0x0000001d;
        public static final int styleable_33 = 0x00000001;
        public static final int styleable_34 = 0x00000001;
        public static final int styleable_35 = 0x00000007;
        public static final int styleable_36 = 0x0000006c;
        public static final int styleable_37 = 0x0000005f;
        public static final int styleable_38 = 0x00000002;
        public static final int styleable_39 = 0x00000007;
        public static final int styleable_40 = 0x0000001d;
        public static final int styleable_41 = 0x0000000d;
        public static final int styleable_42 = 0x00000054;
        public static final int styleable_43 = 0x00000003;
        public static final int styleable_44 = 0x00000015;
        public static final int styleable_45 = 0x0000000b;
        public static final int styleable_46 = 0x00000000;
        /**
         * 0x69 is 105, which again only styleable_array_15 can hold, since every other array below
         * has at most 30 entries.
         */
        public static final int styleable_47 = 0x00000069;
        public static final int styleable_48 = 0x00000002;
        public static final int styleable_49 = 0x00000051;
        public static final int styleable_50 = 0x00000003;
        public static final int styleable_51 = 0x00000004;
        public static final int styleable_52 = 0x0000000a;
        public static final int styleable_53 = 0x00000001;
        public static final int styleable_54 = 0x00000000;
        public static final int styleable_55 = 0x00000006;
        public static final int styleable_56 = 0x00000001;
        public static final int styleable_57 = 0x0000000e;
        public static final int styleable_58 = 0x00000006;
        public static final int styleable_59 = 0x00000006;
        public static final int styleable_60 = 0x00000020;
        public static final int styleable_61 = 0x0000001f;
        public static final int styleable_62 = 0x0000004b;
        public static final int styleable_63 = 0x00000006;
        public static final int styleable_64 = 0x0000000b;
        public static final int styleable_65 = 0x00000000;
        public static final int styleable_66 = 0x00000000;
        public static final int styleable_67 = 0x00000009;
        public static final int styleable_68 = 0x00000075;
        public static final int styleable_69 = 0x00000066;
        public static final int styleable_70 = 0x0000005e;
        /**
         * 0x7c = 124 is the largest value among these index constants. It equals the last index of
         * styleable_array_15, which has 125 entries (0..124). No index constant here exceeds that
         * array's bounds, and this one fits no other array.
         */
        public static final int styleable_71 = 0x0000007c;
        public static final int styleable_72 = 0x00000001;
        public static final int styleable_73 = 0x00000004;
        public static final int styleable_74 = 0x00000002;
        public static final int styleable_75 = 0x00000000;
        public static final int styleable_76 = 0x00000006;
        public static final int styleable_77 = 0x00000005;
        public static final int styleable_78 = 0x0000002a;
        public static final int styleable_79 = 0x00000001;
        public static final int styleable_80 = 0x00000031;
        public static final int styleable_81 = 0x00000018;
        public static final int styleable_82 = 0x00000000;
        public static final int styleable_83 = 0x00000002;
        public static final int styleable_84 = 0x00000002;
        public static final int styleable_85 = 0x00000065;
        public static final int styleable_86 = 0x00000002;
        public static final int styleable_87 = 0x00000013;
        public static final int styleable_88 = 0x0000000a;
        public static final int styleable_89 = 0x00000000;
        public static final int styleable_90 = 0x00000007;
        public static final int styleable_91 = 0x00000001;
        public static final int styleable_92 = 0x00000013;
        public static final int styleable_93 = 0x00000004;
        public static final int styleable_94 = 0x0000000e;
        public static final int styleable_95 = 0x00000012;
        public static final int styleable_96 = 0x0000001b;
        public static final int styleable_97 = 0x00000003;
        public static final int styleable_98 = 0x00000003;
        public static final int styleable_99 = 0x00000009;
        public static final int styleable_100 = 0x0000004f;
        public static final int styleable_101 = 0x0000000d;
        public static final int styleable_102 = 0x00000003;
        public static final int styleable_103 = 0x00000017;
        public static final int styleable_104 = 0x00000002;
        public static final int styleable_105 = 0x00000067;
        public static final int styleable_106 = 0x00000001;
        public static final int styleable_107 = 0x0000000e;
        public static final int styleable_108 = 0x00000024;
        public static final int styleable_109 = 0x00000013;
        public static final int styleable_110 = 0x0000000a;
        public static final int styleable_111 = 0x00000002;
        public static final int styleable_112 = 0x00000012;
        public static final int styleable_113 = 0x00000003;
        public static final int styleable_114 = 0x0000000e;
        public static final int styleable_115 = 0x0000000d;
        public static final int styleable_116 = 0x00000001;
        public static final int styleable_117 = 0x0000006f;
        public static final int styleable_118 = 0x00000006;
        public static final int styleable_119 = 0x0000000b;
        public static final int styleable_120 = 0x00000002;
        /**
         * 0x17 is 23, which fits only styleable_array_39 (30 entries) and styleable_array_15
         * (125). styleable_array_28 has exactly 23 entries, so its last index is 22, one short.
         */
        public static final int styleable_121 = 0x00000017;
        public static final int styleable_122 = 0x00000000;
        public static final int styleable_123 = 0x00000003;
        public static final int styleable_124 = 0x00000025;
        public static final int styleable_125 = 0x00000011;
        public static final int styleable_126 = 0x00000021;
        public static final int styleable_127 = 0x00000007;
        public static final int styleable_128 = 0x0000000a;
        public static final int styleable_129 = 0x00000000;
        public static final int styleable_130 = 0x00000000;
        public static final int styleable_131 = 0x0000000c;
        public static final int styleable_132 = 0x00000001;
        public static final int styleable_133 = 0x0000000b;
        public static final int styleable_134 = 0x00000042;
        public static final int styleable_135 = 0x00000000;
        public static final int styleable_136 = 0x0000004d;
        public static final int styleable_137 = 0x0000000a;
        public static final int styleable_138 = 0x0000000c;
        public static final int styleable_139 = 0x00000078;
        public static final int styleable_140 = 0x00000005;
        public static final int styleable_141 = 0x0000002f;
        public static final int styleable_142 = 0x00000003;
        public static final int styleable_143 = 0x00000001;
        public static final int styleable_144 = 0x00000000;
        public static final int styleable_145 = 0x00000014;
        public static final int styleable_146 = 0x0000000f;
        public static final int styleable_147 = 0x00000001;
        public static final int styleable_148 = 0x0000005d;
        public static final int styleable_149 = 0x00000056;
        public static final int styleable_150 = 0x00000010;
        public static final int styleable_151 = 0x00000006;
        public static final int styleable_152 = 0x00000003;
        public static final int styleable_153 = 0x00000019;
        public static final int styleable_154 = 0x00000049;
        public static final int styleable_155 = 0x00000000;
        public static final int styleable_156 = 0x00000007;
        public static final int styleable_157 = 0x0000000d;
        public static final int styleable_158 = 0x0000000b;
        public static final int styleable_159 = 0x00000001;
        public static final int styleable_160 = 0x00000001;
        public static final int styleable_161 = 0x00000008;
        public static final int styleable_162 = 0x00000014;
        public static final int styleable_163 = 0x00000039;
        public static final int styleable_164 = 0x00000062;
        public static final int styleable_165 = 0x00000002;
        public static final int styleable_166 = 0x0000000c;
        public static final int styleable_167 = 0x00000005;
        public static final int styleable_168 = 0x0000003b;
        public static final int styleable_169 = 0x00000063;
        public static final int styleable_170 = 0x00000002;
        public static final int styleable_171 = 0x0000006e;
        public static final int styleable_172 = 0x0000000a;
        public static final int styleable_173 = 0x00000008;
        public static final int styleable_174 = 0x00000004;
        public static final int styleable_175 = 0x00000000;
        public static final int styleable_176 = 0x0000001a;
        public static final int styleable_177 = 0x00000001;
        public static final int styleable_178 = 0x00000001;
        /**
         * 0x50 is 80, beyond every array except styleable_array_15.
         */
        public static final int styleable_179 = 0x00000050;
        public static final int styleable_180 = 0x00000001;
        public static final int styleable_181 = 0x00000022;
        public static final int styleable_182 = 0x00000010;
        public static final int styleable_183 = 0x00000008;
        public static final int styleable_184 = 0x00000007;
        public static final int styleable_185 = 0x00000002;
        public static final int styleable_186 = 0x00000034;
        public static final int styleable_187 = 0x00000016;
        public static final int styleable_188 = 0x00000000;
        public static final int styleable_189 = 0x00000000;
        public static final int styleable_190 = 0x00000009;
        public static final int styleable_191 = 0x00000003;
        public static final int styleable_192 = 0x00000002;
        public static final int styleable_193 = 0x00000012;
        public static final int styleable_194 = 0x00000002;
        public static final int styleable_195 = 0x00000043;
        public static final int styleable_196 = 0x00000009;
        public static final int styleable_197 = 0x00000013;
        public static final int styleable_198 = 0x0000000d;
        public static final int styleable_199 = 0x00000006;
        public static final int styleable_200 = 0x00000002;
        public static final int styleable_201 = 0x00000059;
        public static final int styleable_202 = 0x00000003;
        public static final int styleable_203 = 0x0000004a;
        public static final int styleable_204 = 0x00000011;
        public static final int styleable_205 = 0x00000003;
        public static final int styleable_206 = 0x00000004;
        public static final int styleable_207 = 0x00000010;
        public static final int styleable_208 = 0x00000060;
        public static final int styleable_209 = 0x0000000a;
        public static final int styleable_210 = 0x0000003c;
        public static final int styleable_211 = 0x0000002c;
        public static final int styleable_212 = 0x00000001;
        public static final int styleable_213 = 0x00000003;
        public static final int styleable_214 = 0x00000015;
        public static final int styleable_215 = 0x00000002;
        public static final int styleable_216 = 0x00000000;
        public static final int styleable_217 = 0x00000004;
        public static final int styleable_218 = 0x0000000c;
        public static final int styleable_219 = 0x00000002;
        public static final int styleable_220 = 0x00000008;
        public static final int styleable_221 = 0x00000016;
        public static final int styleable_222 = 0x0000001c;
        public static final int styleable_223 = 0x00000047;
        public static final int styleable_224 = 0x00000003;
        public static final int styleable_225 = 0x0000002d;
        public static final int styleable_226 = 0x00000004;
        public static final int styleable_227 = 0x00000001;
        public static final int styleable_228 = 0x0000000c;
        public static final int styleable_229 = 0x00000000;
        public static final int styleable_230 = 0x00000004;
        public static final int styleable_231 = 0x00000011;
        public static final int styleable_232 = 0x0000000e;
        public static final int styleable_233 = 0x00000000;
        public static final int styleable_234 = 0x00000027;
        public static final int styleable_235 = 0x0000004c;
        public static final int styleable_236 = 0x00000007;
        public static final int styleable_237 = 0x00000079;
        public static final int styleable_238 = 0x00000064;
        public static final int styleable_239 = 0x00000003;
        public static final int styleable_240 = 0x00000007;
        public static final int styleable_241 = 0x00000001;
        public static final int styleable_242 = 0x0000001a;
        public static final int styleable_243 = 0x00000058;
        public static final int styleable_244 = 0x00000023;
        public static final int styleable_245 = 0x00000004;
        public static final int styleable_246 = 0x00000006;
        public static final int styleable_247 = 0x0000003f;
        public static final int styleable_248 = 0x00000001;
        public static final int styleable_249 = 0x00000068;
        public static final int styleable_250 = 0x00000008;
        public static final int styleable_251 = 0x00000070;
        public static final int styleable_252 = 0x0000007a;
        public static final int styleable_253 = 0x00000014;
        public static final int styleable_254 = 0x00000002;
        public static final int styleable_255 = 0x00000002;
        public static final int styleable_256 = 0x00000004;
        public static final int styleable_257 = 0x00000018;
        public static final int styleable_258 = 0x00000000;
        public static final int styleable_259 = 0x00000005;
        public static final int styleable_260 = 0x00000003;
        public static final int styleable_261 = 0x00000008;
        public static final int styleable_262 = 0x00000004;
        public static final int styleable_263 = 0x0000001b;
        public static final int styleable_264 = 0x00000003;
        public static final int styleable_265 = 0x00000053;
        public static final int styleable_266 = 0x00000071;
        public static final int styleable_267 = 0x00000008;
        public static final int styleable_268 = 0x00000001;
        public static final int styleable_269 = 0x0000001a;
        public static final int styleable_270 = 0x00000038;
        public static final int styleable_271 = 0x00000005;
        public static final int styleable_272 = 0x0000001e;
        public static final int styleable_273 = 0x0000006a;
        public static final int styleable_274 = 0x00000000;
        public static final int styleable_275 = 0x00000003;
        public static final int styleable_276 = 0x00000005;
        public static final int styleable_277 = 0x00000035;
        public static final int styleable_278 = 0x00000002;
        public static final int styleable_279 = 0x00000028;
        public static final int styleable_280 = 0x00000019;
        public static final int styleable_281 = 0x00000001;
        public static final int styleable_282 = 0x00000000;
        public static final int styleable_283 = 0x00000015;
        public static final int styleable_284 = 0x00000002;
        public static final int styleable_285 = 0x00000000;
        public static final int styleable_286 = 0x00000037;
        public static final int styleable_287 = 0x0000000c;
        public static final int styleable_288 = 0x00000005;
        public static final int styleable_289 = 0x00000003;
        public static final int styleable_290 = 0x00000005;
        public static final int styleable_291 = 0x00000004;
        public static final int styleable_292 = 0x00000019;
        public static final int styleable_293 = 0x0000000e;
        public static final int styleable_294 = 0x00000046;
        public static final int styleable_295 = 0x00000000;
        public static final int styleable_296 = 0x00000000;
        public static final int styleable_297 = 0x00000005;
        public static final int styleable_298 = 0x00000000;
        public static final int styleable_299 = 0x00000033;
        public static final int styleable_300 = 0x0000000d;
        public static final int styleable_301 = 0x00000003;
        public static final int styleable_302 = 0x00000044;
        public static final int styleable_303 = 0x00000005;
        public static final int styleable_304 = 0x0000000b;
        public static final int styleable_305 = 0x0000006b;
        public static final int styleable_306 = 0x00000003;
        public static final int styleable_307 = 0x00000002;
        public static final int styleable_308 = 0x00000003;
        public static final int styleable_309 = 0x00000008;
        public static final int styleable_310 = 0x0000003a;
        public static final int styleable_311 = 0x00000009;
        public static final int styleable_312 = 0x00000000;
        public static final int styleable_313 = 0x00000002;
        public static final int styleable_314 = 0x00000000;
        public static final int styleable_315 = 0x00000004;
        public static final int styleable_316 = 0x00000005;
        public static final int styleable_317 = 0x00000001;
        public static final int styleable_318 = 0x00000000;
        public static final int styleable_319 = 0x00000032;
        public static final int styleable_320 = 0x00000008;
        public static final int styleable_321 = 0x0000001c;
        public static final int styleable_322 = 0x00000004;
        public static final int styleable_323 = 0x00000004;
        public static final int styleable_324 = 0x00000008;
        public static final int styleable_325 = 0x00000001;
        public static final int styleable_326 = 0x0000000d;
        public static final int styleable_327 = 0x0000002e;
        public static final int styleable_328 = 0x0000000f;
        public static final int styleable_329 = 0x00000006;
        public static final int styleable_330 = 0x00000001;
        public static final int styleable_331 = 0x0000001c;
        public static final int styleable_332 = 0x0000000f;
        public static final int styleable_333 = 0x00000009;
        public static final int styleable_334 = 0x00000001;
        public static final int styleable_335 = 0x00000072;
        public static final int styleable_336 = 0x00000003;
        public static final int styleable_337 = 0x0000000b;
        public static final int styleable_338 = 0x0000004e;
        public static final int styleable_339 = 0x00000000;
        public static final int styleable_340 = 0x00000001;
        public static final int styleable_341 = 0x00000006;
        public static final int styleable_342 = 0x00000073;
        public static final int styleable_343 = 0x00000017;
        public static final int styleable_344 = 0x00000004;
        public static final int styleable_345 = 0x00000007;
        public static final int styleable_346 = 0x00000005;
        public static final int styleable_347 = 0x00000055;
        public static final int styleable_348 = 0x00000005;
        public static final int styleable_349 = 0x0000007b;
        public static final int styleable_350 = 0x0000001b;
        public static final int styleable_351 = 0x0000000f;
        public static final int styleable_352 = 0x00000002;
        public static final int styleable_353 = 0x00000000;
        public static final int styleable_354 = 0x00000002;
        public static final int styleable_355 = 0x00000029;
        public static final int styleable_356 = 0x00000004;
        public static final int styleable_357 = 0x00000004;
        public static final int styleable_358 = 0x00000010;
        public static final int styleable_359 = 0x00000002;
        public static final int styleable_360 = 0x0000005c;
        public static final int styleable_361 = 0x00000008;
        public static final int styleable_362 = 0x00000007;
        public static final int styleable_363 = 0x00000015;
        public static final int styleable_364 = 0x00000077;
        public static final int styleable_365 = 0x00000003;
        public static final int styleable_366 = 0x0000002b;
        public static final int styleable_367 = 0x00000011;
        public static final int styleable_368 = 0x00000000;
        public static final int styleable_369 = 0x00000004;
        public static final int styleable_370 = 0x00000009;
        public static final int styleable_371 = 0x00000076;
        public static final int styleable_372 = 0x00000074;
        public static final int styleable_373 = 0x0000000c;
        public static final int styleable_374 = 0x00000006;
        public static final int styleable_375 = 0x00000001;
        public static final int styleable_376 = 0x00000005;
        public static final int styleable_377 = 0x0000005a;
        public static final int styleable_378 = 0x00000001;
        public static final int styleable_379 = 0x00000011;
        public static final int styleable_380 = 0x00000002;
        public static final int styleable_381 = 0x0000000f;
        public static final int styleable_382 = 0x00000036;
        public static final int styleable_383 = 0x0000000a;
        public static final int styleable_384 = 0x0000000f;
        public static final int styleable_385 = 0x00000004;
        public static final int styleable_386 = 0x00000007;
        public static final int styleable_387 = 0x00000000;
        public static final int styleable_388 = 0x00000000;
        public static final int styleable_389 = 0x00000009;
        public static final int styleable_390 = 0x0000000b;
        public static final int styleable_391 = 0x00000007;
        public static final int styleable_392 = 0x00000009;
        public static final int styleable_393 = 0x0000000c;
        public static final int styleable_394 = 0x00000005;
        public static final int styleable_395 = 0x0000003d;
        public static final int styleable_396 = 0x00000006;
        public static final int styleable_397 = 0x00000000;
        public static final int styleable_398 = 0x00000000;
        public static final int styleable_399 = 0x00000003;
        public static final int styleable_400 = 0x00000026;
        public static final int styleable_401 = 0x00000005;
        public static final int styleable_402 = 0x00000006;
        public static final int styleable_403 = 0x00000000;
        public static final int styleable_404 = 0x00000002;
        public static final int styleable_405 = 0x00000001;
        public static final int styleable_406 = 0x00000061;
        public static final int styleable_407 = 0x00000016;
        public static final int styleable_408 = 0x00000052;
        public static final int styleable_409 = 0x0000000d;
        public static final int styleable_410 = 0x0000000e;
        public static final int styleable_411 = 0x0000000a;
        public static final int styleable_412 = 0x00000030;
        public static final int styleable_413 = 0x00000041;
        public static final int styleable_414 = 0x00000014;
        public static final int styleable_415 = 0x00000005;
        public static final int styleable_416 = 0x00000000;
        public static final int styleable_417 = 0x00000001;
        public static final int styleable_418 = 0x00000014;
        public static final int styleable_419 = 0x0000000b;
        public static final int styleable_420 = 0x00000008;
        public static final int styleable_421 = 0x00000001;
        public static final int styleable_422 = 0x00000000;
        public static final int styleable_423 = 0x00000003;
        public static final int styleable_424 = 0x00000004;
        public static final int styleable_425 = 0x00000007;
        /**
         * This array has 29 entries, each with 0x7f03 high bytes and in strictly ascending order,
         * so positions run 0..28. All the values are positive ints below 0x80000000, so Java's
         * signed ordering matches hex order and Arrays.binarySearch can locate any entry.
         * Inserting a value shifts the position of every later entry, and any index constant used
         * with this array must shift along with it.
         */
        public static final int[] styleable_array_1 = new int[]{
                0x7f030041, 0x7f030048, 0x7f030049, 0x7f0300e5,
                0x7f0300e6, 0x7f0300e7, 0x7f0300e8, 0x7f0300e9,
                0x7f0300ea, 0x7f030112, 0x7f030127, 0x7f030128,
                0x7f030141, 0x7f030199, 0x7f03019f, 0x7f0301a5,
                0x7f0301a6, 0x7f0301a9, 0x7f0301b9, 0x7f0301c7,
                0x7f03029b, 0x7f0302e3, 0x7f030315, 0x7f03031c,
                0x7f03031d, 0x7f030378, 0x7f03037b, 0x7f0303e3,
                0x7f0303ed
        };
        /**
         * This array has one entry, 0x010100b3, whose 0x0101 high bytes differ from the 0x7f of
         * every holder above, so it matches none of this file's named constants. The final
         * modifier fixes only the array reference. Any code can overwrite elements, and because
         * there is a single shared instance the change is seen by every reader.
         */
        public static final int[] styleable_array_2 = new int[]{
                0x010100b3
        };
        /**
         * This array has a single entry with 0x0101 high bytes, so only index 0 is valid. Any
         * other index throws ArrayIndexOutOfBoundsException.
         */
        public static final int[] styleable_array_3 = new int[]{
                0x0101013f
        };
        /**
         * This array is empty: its length is 0, so every index, including 0, throws
         * ArrayIndexOutOfBoundsException, and a loop over it runs zero times.
         */
        public static final int[] styleable_array_4 = new int[]{
        };
        /**
         * This array has six entries in ascending order. Five of them also appear in
         * styleable_array_1. The exception is 0x7f0300c1 at index 2. Shared values sit at
         * different positions: 0x7f030199 is index 3 here but index 13 in styleable_array_1,
         * because that array holds ten smaller values before it.
         */
        public static final int[] styleable_array_5 = new int[]{
                0x7f030041, 0x7f030048, 0x7f0300c1, 0x7f030199,
                0x7f03037b, 0x7f0303ed
        };
        /**
         * This array has two entries, 0x7f030156 at index 0 and 0x7f0301ba at index 1. Neither
         * value appears in the other arrays of this class.
         */
        public static final int[] styleable_array_6 = new int[]{
                0x7f030156, 0x7f0301ba
        };
        /**
         * This array has eight entries: one with 0x0101 high bytes at index 0, then seven 0x7f03
         * values at indices 1..7. The ascending order puts the 0x0101 value first because it is
         * numerically smaller.
         */
        public static final int[] styleable_array_7 = new int[]{
                0x010100f2, 0x7f03007d, 0x7f03007e, 0x7f030290,
                0x7f030291, 0x7f0302df, 0x7f03034e, 0x7f030350
        };
        /**
         * This array has six entries, all with 0x0101 high bytes. Its contents are identical to
         * styleable_array_35, but the two are separate array objects, so == between them is false
         * and writing to one does not change the other.
         */
        public static final int[] styleable_array_8 = new int[]{
                0x0101011c, 0x01010194, 0x01010195, 0x01010196,
                0x0101030c, 0x0101030d
        };
        /**
         * This array has two entries with 0x0101 high bytes. 0x01010199 at index 1 is also the
         * sole entry of styleable_array_36 and the first of styleable_array_10. 0x010100d0 also
         * appears in styleable_array_27, 28 and 42.
         */
        public static final int[] styleable_array_9 = new int[]{
                0x010100d0, 0x01010199
        };
        /**
         * This array has four entries with 0x0101 high bytes. Three of them, 0x01010449 to
         * 0x0101044b, are consecutive, so from index 1 the position equals 1 + (value -
         * 0x01010449).
         */
        public static final int[] styleable_array_10 = new int[]{
                0x01010199, 0x01010449, 0x0101044a, 0x0101044b
        };
        /**
         * This array has four entries: one 0x0101 value, then three 0x7f03 values, two of which
         * (0x7f0303e1, 0x7f0303e2) are consecutive at indices 2 and 3.
         */
        public static final int[] styleable_array_11 = new int[]{
                0x01010119, 0x7f030362, 0x7f0303e1, 0x7f0303e2
        };
        /**
         * This array has four entries: 0x01010142, then three consecutive 0x7f03 values,
         * 0x7f0303de to 0x7f0303e0, at indices 1..3. 0x01010142 also appears at index 2 of
         * styleable_array_37.
         */
        public static final int[] styleable_array_12 = new int[]{
                0x01010142, 0x7f0303de, 0x7f0303df, 0x7f0303e0
        };
        /**
         * This array has seven entries, all with 0x0101 high bytes. Its first value, 0x01010034,
         * also opens styleable_array_14, while the remaining six appear in no other array here.
         */
        public static final int[] styleable_array_13 = new int[]{
                0x01010034, 0x0101016d, 0x0101016e, 0x0101016f,
                0x01010170, 0x01010392, 0x01010393
        };
        /**
         * This array has 21 entries: one 0x0101 value at index 0, then twenty 0x7f03 values. Its
         * last four, 0x7f030183, 0x7f03018b, 0x7f0303a4 and 0x7f0303c6, are also the last four of
         * styleable_array_38, at indices 17..20 here and 12..15 there.
         */
        public static final int[] styleable_array_14 = new int[]{
                0x01010034, 0x7f03003b, 0x7f03003c, 0x7f03003d,
                0x7f03003e, 0x7f03003f, 0x7f030130, 0x7f030131,
                0x7f030132, 0x7f030133, 0x7f030135, 0x7f030136,
                0x7f030137, 0x7f030138, 0x7f03016d, 0x7f030183,
                0x7f03018b, 0x7f03023d, 0x7f03028a, 0x7f0303a4,
                0x7f0303c6
        };
        /**
         * This is the largest array, with 125 entries: two 0x0101 values, then 123 0x7f03 values
         * in ascending order. It is the only array long enough for indices above 29. Its last
         * entry, 0x7f030426, sits at index 124, the value of styleable_71, the largest index
         * constant. Long gap-free runs, such as 0x7f030004..0x7f030010 at indices 2..14, let
         * positions be computed by subtraction.
         */
        public static final int[] styleable_array_15 = new int[]{
                0x01010057, 0x010100ae, 0x7f030004, 0x7f030005,
                0x7f030006, 0x7f030007, 0x7f030008, 0x7f030009,
                0x7f03000a, 0x7f03000b, 0x7f03000c, 0x7f03000d,
                0x7f03000e, 0x7f03000f, 0x7f030010, 0x7f030012,
                0x7f030013, 0x7f030014, 0x7f030015, 0x7f030016,
                0x7f030017, 0x7f030018, 0x7f030019, 0x7f03001a,
                0x7f03001b, 0x7f03001c, 0x7f03001d, 0x7f03001e,
                0x7f03001f, 0x7f030020, 0x7f030021, 0x7f030022,
                0x7f030026, 0x7f030027, 0x7f030028, 0x7f030029,
                0x7f03002a, 0x7f03003a, 0x7f030065, 0x7f030076,
                0x7f030077, 0x7f030078, 0x7f030079, 0x7f03007a,
                0x7f03007f, 0x7f030080, 0x7f030096, 0x7f03009d,
                0x7f0300c7, 0x7f0300c8, 0x7f0300c9, 0x7f0300ca,
                0x7f0300cb, 0x7f0300cc, 0x7f0300cd, 0x7f0300d4,
                0x7f0300d5, 0x7f0300db, 0x7f0300f2, 0x7f030124,
                0x7f030125, 0x7f030126, 0x7f030129, 0x7f03012b,
                0x7f03013b, 0x7f03013c, 0x7f03013e, 0x7f03013f,
                0x7f030140, 0x7f0301a5, 0x7f0301b4, 0x7f03028c,
                0x7f03028d, 0x7f03028e, 0x7f03028f, 0x7f030292,
                0x7f030293, 0x7f030294, 0x7f030295, 0x7f030296,
                0x7f030297, 0x7f030298, 0x7f030299, 0x7f03029a,
                0x7f0302fa, 0x7f0302fb, 0x7f0302fc, 0x7f030314,
                0x7f030316, 0x7f030323, 0x7f030326, 0x7f030327,
                0x7f030328, 0x7f03033e, 0x7f03033f, 0x7f030340,
                0x7f030341, 0x7f03035a, 0x7f03035b, 0x7f030382,
                0x7f0303af, 0x7f0303b1, 0x7f0303b2, 0x7f0303b3,
                0x7f0303b5, 0x7f0303b6, 0x7f0303b7, 0x7f0303b8,
                0x7f0303c0, 0x7f0303c1, 0x7f0303ef, 0x7f0303f0,
                0x7f0303f1, 0x7f0303f2, 0x7f03040f, 0x7f03041d,
                0x7f03041e, 0x7f03041f, 0x7f030420, 0x7f030421,
                0x7f030422, 0x7f030423, 0x7f030424, 0x7f030425,
                0x7f030426
        };
        /**
         * This array has a single 0x7f03 entry, so only index 0 is valid.
         */
        public static final int[] styleable_array_16 = new int[]{
                0x7f03002b
        };
        /**
         * This array has three entries: two 0x0101 values, then 0x7f03002c at index 2. Its first
         * value, 0x010101a5, also opens styleable_array_23.
         */
        public static final int[] styleable_array_17 = new int[]{
                0x010101a5, 0x0101031f, 0x7f03002c
        };
        /**
         * This array has four entries: 0x01010107 at index 0, then three 0x7f03 values. 0x7f030081
         * and 0x7f030082 are consecutive at indices 2 and 3.
         */
        public static final int[] styleable_array_18 = new int[]{
                0x01010107, 0x7f03007b, 0x7f030081, 0x7f030082
        };
        /**
         * This array has eight entries, all with 0x7f03 high bytes and spread widely, from
         * 0x7f030036 to 0x7f0303d4. Only the first two, 0x7f030036 and 0x7f030037, are adjacent
         * values.
         */
        public static final int[] styleable_array_19 = new int[]{
                0x7f030036, 0x7f030037, 0x7f030050, 0x7f0300c6,
                0x7f030134, 0x7f030191, 0x7f030359, 0x7f0303d4
        };
        /**
         * This array has six consecutive values, 0x7f030184 to 0x7f030189, so an entry's index is
         * its value minus 0x7f030184. For example, 0x7f030187 - 0x7f030184 = 3.
         */
        public static final int[] styleable_array_20 = new int[]{
                0x7f030184, 0x7f030185, 0x7f030186, 0x7f030187,
                0x7f030188, 0x7f030189
        };
        /**
         * This array has ten entries: five 0x0101 values at indices 0..4, then five 0x7f03 values.
         * 0x7f03018b at index 7 also appears in styleable_array_14 and styleable_array_38.
         */
        public static final int[] styleable_array_21 = new int[]{
                0x01010532, 0x01010533, 0x0101053f, 0x0101056f,
                0x01010570, 0x7f030182, 0x7f03018a, 0x7f03018b,
                0x7f03018c, 0x7f030408
        };
        /**
         * This array has twelve entries, all with 0x0101 high bytes. The last four, 0x01010510 to
         * 0x01010513, are consecutive at indices 8..11.
         */
        public static final int[] styleable_array_22 = new int[]{
                0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2,
                0x010101a3, 0x010101a4, 0x01010201, 0x0101020b,
                0x01010510, 0x01010511, 0x01010512, 0x01010513
        };
        /**
         * This array has two entries with 0x0101 high bytes. Its first, 0x010101a5, is also the
         * first entry of styleable_array_17.
         */
        public static final int[] styleable_array_23 = new int[]{
                0x010101a5, 0x01010514
        };
        /**
         * This array has nine entries: five 0x0101 values at indices 0..4, then four 0x7f03
         * values. 0x7f030128 at index 5 also sits at index 11 of styleable_array_1.
         */
        public static final int[] styleable_array_24 = new int[]{
                0x010100af, 0x010100c4, 0x01010126, 0x01010127,
                0x01010128, 0x7f030128, 0x7f03012a, 0x7f0302c1,
                0x7f03034a
        };
        /**
         * This array has four entries with 0x0101 high bytes. Its first, 0x010100b3, is the only
         * entry of styleable_array_2, but each array is its own object.
         */
        public static final int[] styleable_array_25 = new int[]{
                0x010100b3, 0x010100f4, 0x010100f5, 0x01010181
        };
        /**
         * This array has two consecutive 0x0101 values, 0x010102ac and 0x010102ad, at indices 0
         * and 1.
         */
        public static final int[] styleable_array_26 = new int[]{
                0x010102ac, 0x010102ad
        };
        /**
         * This array has six entries with 0x0101 high bytes. All six reappear in the first 13
         * slots of styleable_array_28, but 0x010101e0, the last one here, does not.
         */
        public static final int[] styleable_array_27 = new int[]{
                0x0101000e, 0x010100d0, 0x01010194, 0x010101de,
                0x010101df, 0x010101e0
        };
        /**
         * This array has 23 entries: thirteen 0x0101 values at indices 0..12, then ten 0x7f03
         * values at 13..22. Its last valid index is 22, so an index constant of 23 or more does
         * not fit it.
         */
        public static final int[] styleable_array_28 = new int[]{
                0x01010002, 0x0101000e, 0x010100d0, 0x01010106,
                0x01010194, 0x010101de, 0x010101df, 0x010101e1,
                0x010101e2, 0x010101e3, 0x010101e4, 0x010101e5,
                0x0101026f, 0x7f030011, 0x7f030023, 0x7f030025,
                0x7f03002d, 0x7f0300e4, 0x7f0301af, 0x7f0301b0,
                0x7f0302e8, 0x7f030349, 0x7f0303f4
        };
        /**
         * This array has nine entries: seven 0x0101 values, then 0x7f03031a and 0x7f030376.
         * Indices 1..6 hold the consecutive run 0x0101012c..0x01010131, so index = 1 + (value -
         * 0x0101012c) there.
         */
        public static final int[] styleable_array_29 = new int[]{
                0x010100ae, 0x0101012c, 0x0101012d, 0x0101012e,
                0x0101012f, 0x01010130, 0x01010131, 0x7f03031a,
                0x7f030376
        };
        /**
         * This array has three entries: two 0x0101 values, then 0x7f0302f1 at index 2.
         */
        public static final int[] styleable_array_30 = new int[]{
                0x01010176, 0x010102c9, 0x7f0302f1
        };
        /**
         * This array has a single 0x7f03 entry; only index 0 is valid.
         */
        public static final int[] styleable_array_31 = new int[]{
                0x7f03036b
        };
        /**
         * This array has two 0x7f03 entries, 0x7f0302f3 at index 0 and 0x7f0302f9 at index 1.
         */
        public static final int[] styleable_array_32 = new int[]{
                0x7f0302f3, 0x7f0302f9
        };
        /**
         * This array has 17 entries: four 0x0101 values at indices 0..3, then thirteen 0x7f03
         * values. Pairs such as 0x7f030321/0x7f030322 and 0x7f03033c/0x7f03033d sit next to each
         * other because their values are adjacent.
         */
        public static final int[] styleable_array_33 = new int[]{
                0x010100da, 0x0101011f, 0x01010220, 0x01010264,
                0x7f0300ba, 0x7f0300dc, 0x7f03011e, 0x7f030194,
                0x7f0301b1, 0x7f03023f, 0x7f030321, 0x7f030322,
                0x7f03033c, 0x7f03033d, 0x7f030377, 0x7f03037f,
                0x7f030415
        };
        /**
         * This array has five entries: four 0x0101 values, then 0x7f030315 at index 4. The same
         * 0x7f030315 appears in styleable_array_1 at index 22 and in styleable_array_39.
         */
        public static final int[] styleable_array_34 = new int[]{
                0x010100b2, 0x01010176, 0x0101017b, 0x01010262,
                0x7f030315
        };
        /**
         * This array has the same six values in the same order as styleable_array_8. Editing one
         * does not update the other, so a change meant for both must touch both.
         */
        public static final int[] styleable_array_35 = new int[]{
                0x0101011c, 0x01010194, 0x01010195, 0x01010196,
                0x0101030c, 0x0101030d
        };
        /**
         * This array has a single entry, 0x01010199, which also appears in styleable_array_9 and
         * styleable_array_10.
         */
        public static final int[] styleable_array_36 = new int[]{
                0x01010199
        };
        /**
         * This array has 14 entries: three 0x0101 values at indices 0..2, then eleven 0x7f03
         * values. Within them, 0x7f0303d8..0x7f0303da are consecutive at indices 8..10.
         */
        public static final int[] styleable_array_37 = new int[]{
                0x01010124, 0x01010125, 0x01010142, 0x7f03034d,
                0x7f03035c, 0x7f030380, 0x7f030381, 0x7f030383,
                0x7f0303d8, 0x7f0303d9, 0x7f0303da, 0x7f0303f8,
                0x7f0303fd, 0x7f0303fe
        };
        /**
         * This array has 16 entries: twelve 0x0101 values at indices 0..11, then four 0x7f03
         * values at 12..15, the same four that end styleable_array_14.
         */
        public static final int[] styleable_array_38 = new int[]{
                0x01010095, 0x01010096, 0x01010097, 0x01010098,
                0x0101009a, 0x0101009b, 0x01010161, 0x01010162,
                0x01010163, 0x01010164, 0x010103ac, 0x01010585,
                0x7f030183, 0x7f03018b, 0x7f0303a4, 0x7f0303c6
        };
        /**
         * This array has 30 entries, the second longest: two 0x0101 values, then 28 0x7f03 values.
         * Its last index is 29. 0x7f0300e5..0x7f0300ea sit at indices 5..10 here but 3..8 in
         * styleable_array_1, because this array has two more smaller values before them.
         */
        public static final int[] styleable_array_39 = new int[]{
                0x010100af, 0x01010140, 0x7f03007c, 0x7f0300c2,
                0x7f0300c3, 0x7f0300e5, 0x7f0300e6, 0x7f0300e7,
                0x7f0300e8, 0x7f0300e9, 0x7f0300ea, 0x7f03029b,
                0x7f03029c, 0x7f0302b4, 0x7f0302c2, 0x7f0302e1,
                0x7f0302e2, 0x7f030315, 0x7f030378, 0x7f030379,
                0x7f03037a, 0x7f0303e3, 0x7f0303e5, 0x7f0303e6,
                0x7f0303e7, 0x7f0303e8, 0x7f0303e9, 0x7f0303ea,
                0x7f0303eb, 0x7f0303ec
        };
        /**
         * This array has five entries. Its first, 0x01010000, is the smallest value in any array
         * of this class, followed by 0x010100da and three 0x7f03 values.
         */
        public static final int[] styleable_array_40 = new int[]{
                0x01010000, 0x010100da, 0x7f0302f5, 0x7f0302f8,
                0x7f0303d2
        };
        /**
         * This array has three entries: 0x010100d4, then the consecutive 0x7f03004a and 0x7f03004b
         * at indices 1 and 2.
         */
        public static final int[] styleable_array_41 = new int[]{
                0x010100d4, 0x7f03004a, 0x7f03004b
        };
        /**
         * This array has three entries, all with 0x0101 high bytes. 0x010100f2 at index 1 also
         * opens styleable_array_7.
         */
        public static final int[] styleable_array_42 = new int[]{
                0x010100d0, 0x010100f2, 0x010100f3
        };
    }
    /**
     * This holder has a single value with second byte 0x11, the highest second byte among the
     * holders. The holders appear in this file in ascending order of that byte.
     */
    public static final class XmlIds{
        public static final int xml_7f110000=0x7f110000;
    }
}
