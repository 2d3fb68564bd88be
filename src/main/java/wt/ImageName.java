/*
 * Maps every image name to a short index: the values run 0 to 350 with no gaps or repeats, and
 * IMG_LEN holds 351, their count, so one array of IMG_LEN entries has a slot for each index. The
 * values rise in the same order as the names sort by character code. Many images come as runs
 * named with a trailing digit, and within a run the values are consecutive, so a base constant
 * plus an offset reaches the others. Each field is static but not final, so none is a compile-time
 * constant: they can't be case labels in a switch, and readers see any value assigned at run time.
 */
package wt;

/**
 * 所有图片索引 
 *
 */

public class ImageName {

	/**
	 * IMG_BLACKSCREEN is index 0, the lowest; each later constant is one above the one before it,
	 * so a field's value equals its position in this list counted from zero.
	 */
	public static short IMG_BLACKSCREEN = 0 ;
	public static short IMG_BLACKSCREEN_INFO = 1 ;
	/**
	 * The four BLACKSMOKE indices run 2 to 5, so IMG_BLACKSMOKE0 + k gives frame k for k from 0 to
	 * 3; the sum is an int and needs a cast to be stored back in a short.
	 */
	public static short IMG_BLACKSMOKE0 = 2 ;
	public static short IMG_BLACKSMOKE1 = 3 ;
	public static short IMG_BLACKSMOKE2 = 4 ;
	public static short IMG_BLACKSMOKE3 = 5 ;
	/**
	 * Button images from 6 to 27 come in pairs whose names end in 0 and 1 and whose values differ
	 * by one, with the 0 member even, e.g. ABOUT0 is 6 and ABOUT1 is 7, so the 0 member plus one
	 * reaches its partner.
	 */
	public static short IMG_BUTTON_ABOUT0 = 6 ;
	public static short IMG_BUTTON_ABOUT1 = 7 ;
	public static short IMG_BUTTON_HELP0 = 8 ;
	public static short IMG_BUTTON_HELP1 = 9 ;
	public static short IMG_BUTTON_MORE0 = 10 ;
	public static short IMG_BUTTON_MORE1 = 11 ;
	public static short IMG_BUTTON_NEXT0 = 12 ;
	public static short IMG_BUTTON_NEXT1 = 13 ;
	public static short IMG_BUTTON_NO0 = 14 ;
	public static short IMG_BUTTON_NO1 = 15 ;
	public static short IMG_BUTTON_RESUME0 = 16 ;
	public static short IMG_BUTTON_RESUME1 = 17 ;
	public static short IMG_BUTTON_RETRY0 = 18 ;
	public static short IMG_BUTTON_RETRY1 = 19 ;
	public static short IMG_BUTTON_RETURN0 = 20 ;
	public static short IMG_BUTTON_RETURN1 = 21 ;
	public static short IMG_BUTTON_RETURNMENU0 = 22 ;
	public static short IMG_BUTTON_RETURNMENU1 = 23 ;
	public static short IMG_BUTTON_SOUND0 = 24 ;
	public static short IMG_BUTTON_SOUND1 = 25 ;
	public static short IMG_BUTTON_YES0 = 26 ;
	public static short IMG_BUTTON_YES1 = 27 ;
	/**
	 * The CARDKUANG names end in 0, 3 and 4 but hold the consecutive values 28, 29 and 30, so the
	 * suffix can't be added to IMG_CARDKUANG_0: 28 + 3 gives 31, which is IMG_CARD_BAICAI0. They
	 * precede the CARD_ names because 'K' sorts below '_'.
	 */
	public static short IMG_CARDKUANG_0 = 28 ;
	public static short IMG_CARDKUANG_3 = 29 ;
	public static short IMG_CARDKUANG_4 = 30 ;
	/**
	 * Card indices span 31 to 125; most of them form 0/1 pairs one apart, but names without a
	 * digit, such as IMG_CARD_GOU at 44, sit between pairs and break any fixed stride across the
	 * block.
	 */
	public static short IMG_CARD_BAICAI0 = 31 ;
	public static short IMG_CARD_BAICAI1 = 32 ;
	public static short IMG_CARD_BOLO0 = 33 ;
	public static short IMG_CARD_BOLO1 = 34 ;
	public static short IMG_CARD_CAOMEI0 = 35 ;
	public static short IMG_CARD_CAOMEI1 = 36 ;
	public static short IMG_CARD_CHAKAN = 37 ;
	public static short IMG_CARD_DASUAN0 = 38 ;
	public static short IMG_CARD_DASUAN1 = 39 ;
	public static short IMG_CARD_DAXIANG0 = 40 ;
	public static short IMG_CARD_DAXIANG1 = 41 ;
	public static short IMG_CARD_GONGJI0 = 42 ;
	public static short IMG_CARD_GONGJI1 = 43 ;
	public static short IMG_CARD_GOU = 44 ;
	/**
	 * IMG_CARD_HOUZI is 45 and its numbered forms follow at 46 and 47; IMG_CARD_LONG, MA, NIU,
	 * SHE, TUZI and YANG use the same layout of a plain name followed by its 0 and 1 entries, e.g.
	 * LONG at 67, 68 and 69.
	 */
	public static short IMG_CARD_HOUZI = 45 ;
	public static short IMG_CARD_HOUZI0 = 46 ;
	public static short IMG_CARD_HOUZI1 = 47 ;
	public static short IMG_CARD_HU = 48 ;
	public static short IMG_CARD_HULU0 = 49 ;
	public static short IMG_CARD_HULU1 = 50 ;
	public static short IMG_CARD_HUOLONGGUO0 = 51 ;
	public static short IMG_CARD_HUOLONGGUO1 = 52 ;
	public static short IMG_CARD_ITEMCARD = 53 ;
	public static short IMG_CARD_JI = 54 ;
	public static short IMG_CARD_JUZI0 = 55 ;
	public static short IMG_CARD_JUZI1 = 56 ;
	public static short IMG_CARD_KONGQUE0 = 57 ;
	public static short IMG_CARD_KONGQUE1 = 58 ;
	public static short IMG_CARD_LAJIAO0 = 59 ;
	public static short IMG_CARD_LAJIAO1 = 60 ;
	public static short IMG_CARD_LAOHU0 = 61 ;
	public static short IMG_CARD_LAOHU1 = 62 ;
	public static short IMG_CARD_LAOSHU0 = 63 ;
	public static short IMG_CARD_LAOSHU1 = 64 ;
	public static short IMG_CARD_LIZI0 = 65 ;
	public static short IMG_CARD_LIZI1 = 66 ;
	public static short IMG_CARD_LONG = 67 ;
	public static short IMG_CARD_LONG0 = 68 ;
	public static short IMG_CARD_LONG1 = 69 ;
	public static short IMG_CARD_MA = 70 ;
	public static short IMG_CARD_MA0 = 71 ;
	public static short IMG_CARD_MA1 = 72 ;
	public static short IMG_CARD_MAO0 = 73 ;
	public static short IMG_CARD_MAO1 = 74 ;
	public static short IMG_CARD_MOGU0 = 75 ;
	public static short IMG_CARD_MOGU1 = 76 ;
	public static short IMG_CARD_NANGUA0 = 77 ;
	public static short IMG_CARD_NANGUA1 = 78 ;
	public static short IMG_CARD_NIU = 79 ;
	public static short IMG_CARD_NIU0 = 80 ;
	public static short IMG_CARD_NIU1 = 81 ;
	public static short IMG_CARD_PINGUO0 = 82 ;
	public static short IMG_CARD_PINGUO1 = 83 ;
	public static short IMG_CARD_QINCAI0 = 84 ;
	public static short IMG_CARD_QINCAI1 = 85 ;
	public static short IMG_CARD_SHANGUANG = 86 ;
	public static short IMG_CARD_SHE = 87 ;
	public static short IMG_CARD_SHE0 = 88 ;
	public static short IMG_CARD_SHE1 = 89 ;
	public static short IMG_CARD_SHILIU0 = 90 ;
	public static short IMG_CARD_SHILIU1 = 91 ;
	public static short IMG_CARD_SHIZI0 = 92 ;
	public static short IMG_CARD_SHIZI1 = 93 ;
	public static short IMG_CARD_SHU = 94 ;
	public static short IMG_CARD_TAOZI0 = 95 ;
	public static short IMG_CARD_TAOZI1 = 96 ;
	public static short IMG_CARD_TUDOU0 = 97 ;
	public static short IMG_CARD_TUDOU1 = 98 ;
	public static short IMG_CARD_TUZI = 99 ;
	public static short IMG_CARD_TUZI0 = 100 ;
	public static short IMG_CARD_TUZI1 = 101 ;
	public static short IMG_CARD_XIANGJIAO0 = 102 ;
	public static short IMG_CARD_XIANGJIAO1 = 103 ;
	public static short IMG_CARD_XIAOGOU0 = 104 ;
	public static short IMG_CARD_XIAOGOU1 = 105 ;
	public static short IMG_CARD_XIGUA0 = 106 ;
	public static short IMG_CARD_XIGUA1 = 107 ;
	public static short IMG_CARD_XIHONGSHI0 = 108 ;
	public static short IMG_CARD_XIHONGSHI1 = 109 ;
	public static short IMG_CARD_XILANHUA0 = 110 ;
	public static short IMG_CARD_XILANHUA1 = 111 ;
	public static short IMG_CARD_XINGXING0 = 112 ;
	public static short IMG_CARD_XINGXING1 = 113 ;
	public static short IMG_CARD_XIONG0 = 114 ;
	public static short IMG_CARD_XIONG1 = 115 ;
	public static short IMG_CARD_XIONGMAO0 = 116 ;
	public static short IMG_CARD_XIONGMAO1 = 117 ;
	public static short IMG_CARD_YANG = 118 ;
	public static short IMG_CARD_YANG0 = 119 ;
	public static short IMG_CARD_YANG1 = 120 ;
	public static short IMG_CARD_YANGTUO0 = 121 ;
	public static short IMG_CARD_YANGTUO1 = 122 ;
	public static short IMG_CARD_ZHU = 123 ;
	public static short IMG_CARD_ZHUTOU0 = 124 ;
	public static short IMG_CARD_ZHUTOU1 = 125 ;
	/**
	 * IMG_COMBO is 126, one above IMG_CARD_ZHUTOU1 at 125, so the CARD_ indices form the closed
	 * range 31 to 125.
	 */
	public static short IMG_COMBO = 126 ;
	/**
	 * IMG_DUIHUAN, 127, comes before IMG_DUIHUA_BG, 128, because 'N' sorts below '_'; the same
	 * character ordering places every prefix pair in this list.
	 */
	public static short IMG_DUIHUAN = 127 ;
	public static short IMG_DUIHUA_BG = 128 ;
	public static short IMG_DUIHUA_BUTTON0 = 129 ;
	public static short IMG_DUIHUA_BUTTON1 = 130 ;
	public static short IMG_DUIHUA_BUTTON2 = 131 ;
	/**
	 * The six CARDBOOM frames are 132 to 137, so IMG_EFFECT_CARDBOOM0 + f gives frame f for f from
	 * 0 to 5; f = 6 would land on IMG_GAMEBG0 at 138.
	 */
	public static short IMG_EFFECT_CARDBOOM0 = 132 ;
	public static short IMG_EFFECT_CARDBOOM1 = 133 ;
	public static short IMG_EFFECT_CARDBOOM2 = 134 ;
	public static short IMG_EFFECT_CARDBOOM3 = 135 ;
	public static short IMG_EFFECT_CARDBOOM4 = 136 ;
	public static short IMG_EFFECT_CARDBOOM5 = 137 ;
	public static short IMG_GAMEBG0 = 138 ;
	public static short IMG_GAMEBG1 = 139 ;
	public static short IMG_GAMEBG2 = 140 ;
	public static short IMG_GAMEBG3 = 141 ;
	public static short IMG_GAMELOSS = 142 ;
	public static short IMG_GAMELOSS_PASS0 = 143 ;
	public static short IMG_GAMELOSS_PASS1 = 144 ;
	public static short IMG_GAMELOSS_RETRY0 = 145 ;
	public static short IMG_GAMELOSS_RETRY1 = 146 ;
	public static short IMG_GAMELOSS_RETURN0 = 147 ;
	public static short IMG_GAMELOSS_RETURN1 = 148 ;
	public static short IMG_GAMENAME0 = 149 ;
	public static short IMG_GAMENAME1 = 150 ;
	public static short IMG_GAMENAME_SMALL0 = 151 ;
	public static short IMG_GAMENAME_SMALL1 = 152 ;
	public static short IMG_GAMEOVER_EXIT = 153 ;
	public static short IMG_GAMESTART0 = 154 ;
	public static short IMG_GAMESTART1 = 155 ;
	public static short IMG_GAMEWIN0 = 156 ;
	public static short IMG_GAMEWIN1 = 157 ;
	/**
	 * The BIG star frames (158 to 163), BIGEFFECT frames (164 to 169), SMALL frames (170 to 175)
	 * and SMALLEFFECT frames (176 to 181) are four runs of six, so frame k of a run is its 0 entry
	 * plus k, and the same k in the next run is 6 higher, e.g. BIG2 at 160 and BIGEFFECT2 at 166.
	 */
	public static short IMG_GAMEWIN_STAR_BIG0 = 158 ;
	public static short IMG_GAMEWIN_STAR_BIG1 = 159 ;
	public static short IMG_GAMEWIN_STAR_BIG2 = 160 ;
	public static short IMG_GAMEWIN_STAR_BIG3 = 161 ;
	public static short IMG_GAMEWIN_STAR_BIG4 = 162 ;
	public static short IMG_GAMEWIN_STAR_BIG5 = 163 ;
	public static short IMG_GAMEWIN_STAR_BIGEFFECT0 = 164 ;
	public static short IMG_GAMEWIN_STAR_BIGEFFECT1 = 165 ;
	public static short IMG_GAMEWIN_STAR_BIGEFFECT2 = 166 ;
	public static short IMG_GAMEWIN_STAR_BIGEFFECT3 = 167 ;
	public static short IMG_GAMEWIN_STAR_BIGEFFECT4 = 168 ;
	public static short IMG_GAMEWIN_STAR_BIGEFFECT5 = 169 ;
	public static short IMG_GAMEWIN_STAR_SMALL0 = 170 ;
	public static short IMG_GAMEWIN_STAR_SMALL1 = 171 ;
	public static short IMG_GAMEWIN_STAR_SMALL2 = 172 ;
	public static short IMG_GAMEWIN_STAR_SMALL3 = 173 ;
	public static short IMG_GAMEWIN_STAR_SMALL4 = 174 ;
	public static short IMG_GAMEWIN_STAR_SMALL5 = 175 ;
	public static short IMG_GAMEWIN_STAR_SMALLEFFECT0 = 176 ;
	public static short IMG_GAMEWIN_STAR_SMALLEFFECT1 = 177 ;
	public static short IMG_GAMEWIN_STAR_SMALLEFFECT2 = 178 ;
	public static short IMG_GAMEWIN_STAR_SMALLEFFECT3 = 179 ;
	public static short IMG_GAMEWIN_STAR_SMALLEFFECT4 = 180 ;
	public static short IMG_GAMEWIN_STAR_SMALLEFFECT5 = 181 ;
	/**
	 * IMG_GEM, the three GET...STAR images and IMG_GOLD are single entries at 182 to 186 with no
	 * 0/1 partner.
	 */
	public static short IMG_GEM = 182 ;
	public static short IMG_GETALLSTAR = 183 ;
	public static short IMG_GETONESTAR = 184 ;
	public static short IMG_GETTWOSTAR = 185 ;
	public static short IMG_GOLD = 186 ;
	public static short IMG_HAND0 = 187 ;
	public static short IMG_HAND1 = 188 ;
	public static short IMG_HAND2 = 189 ;
	public static short IMG_HITMOUSE0 = 190 ;
	public static short IMG_HITMOUSE1 = 191 ;
	public static short IMG_HITMOUSE_INFO = 192 ;
	public static short IMG_LINGQU0 = 193 ;
	public static short IMG_LINGQU1 = 194 ;
	public static short IMG_MISSIONCOMPLE = 195 ;
	public static short IMG_MISSION_NUM = 196 ;
	public static short IMG_MOD_MIGONG0 = 197 ;
	public static short IMG_MOD_MIGONG1 = 198 ;
	public static short IMG_MOD_MOFANG0 = 199 ;
	public static short IMG_MOD_MOFANG1 = 200 ;
	public static short IMG_MOD_WUJING0 = 201 ;
	public static short IMG_MOD_WUJING1 = 202 ;
	public static short IMG_NORMAL_BG0 = 203 ;
	public static short IMG_NORMAL_BG1 = 204 ;
	/**
	 * NUMBLE0 to NUMBLE4 run 205 to 209, followed by the four NUMBLE_ARC values at 210 to 213 and
	 * NUMBLE_INFO at 214.
	 */
	public static short IMG_NUMBLE0 = 205 ;
	public static short IMG_NUMBLE1 = 206 ;
	public static short IMG_NUMBLE2 = 207 ;
	public static short IMG_NUMBLE3 = 208 ;
	public static short IMG_NUMBLE4 = 209 ;
	public static short IMG_NUMBLE_ARC0 = 210 ;
	public static short IMG_NUMBLE_ARC1 = 211 ;
	public static short IMG_NUMBLE_ARC2 = 212 ;
	public static short IMG_NUMBLE_ARC3 = 213 ;
	public static short IMG_NUMBLE_INFO = 214 ;
	/**
	 * Each NUM_..._NUM0 to NUM9 group holds ten consecutive values, so digit d's index is the
	 * group's NUM0 plus d; for example IMG_NUM_COMBO_NUM0 + 7 = 215 + 7 = 222, which is
	 * IMG_NUM_COMBO_NUM7.
	 */
	public static short IMG_NUM_COMBO_NUM0 = 215 ;
	public static short IMG_NUM_COMBO_NUM1 = 216 ;
	public static short IMG_NUM_COMBO_NUM2 = 217 ;
	public static short IMG_NUM_COMBO_NUM3 = 218 ;
	public static short IMG_NUM_COMBO_NUM4 = 219 ;
	public static short IMG_NUM_COMBO_NUM5 = 220 ;
	public static short IMG_NUM_COMBO_NUM6 = 221 ;
	public static short IMG_NUM_COMBO_NUM7 = 222 ;
	public static short IMG_NUM_COMBO_NUM8 = 223 ;
	public static short IMG_NUM_COMBO_NUM9 = 224 ;
	/**
	 * The GAMEWIN digit group starts at 225, ten above the COMBO group, and the MISSION, NEEDMONEY
	 * and SELECTMISSION groups follow at 235, 245 and 255, so the same digit in neighbouring
	 * groups differs by 10.
	 */
	public static short IMG_NUM_GAMEWIN_NUM0 = 225 ;
	public static short IMG_NUM_GAMEWIN_NUM1 = 226 ;
	public static short IMG_NUM_GAMEWIN_NUM2 = 227 ;
	public static short IMG_NUM_GAMEWIN_NUM3 = 228 ;
	public static short IMG_NUM_GAMEWIN_NUM4 = 229 ;
	public static short IMG_NUM_GAMEWIN_NUM5 = 230 ;
	public static short IMG_NUM_GAMEWIN_NUM6 = 231 ;
	public static short IMG_NUM_GAMEWIN_NUM7 = 232 ;
	public static short IMG_NUM_GAMEWIN_NUM8 = 233 ;
	public static short IMG_NUM_GAMEWIN_NUM9 = 234 ;
	public static short IMG_NUM_MISSION_NUM0 = 235 ;
	public static short IMG_NUM_MISSION_NUM1 = 236 ;
	public static short IMG_NUM_MISSION_NUM2 = 237 ;
	public static short IMG_NUM_MISSION_NUM3 = 238 ;
	public static short IMG_NUM_MISSION_NUM4 = 239 ;
	public static short IMG_NUM_MISSION_NUM5 = 240 ;
	public static short IMG_NUM_MISSION_NUM6 = 241 ;
	public static short IMG_NUM_MISSION_NUM7 = 242 ;
	public static short IMG_NUM_MISSION_NUM8 = 243 ;
	public static short IMG_NUM_MISSION_NUM9 = 244 ;
	public static short IMG_NUM_NEEDMONEY_NUM0 = 245 ;
	public static short IMG_NUM_NEEDMONEY_NUM1 = 246 ;
	public static short IMG_NUM_NEEDMONEY_NUM2 = 247 ;
	public static short IMG_NUM_NEEDMONEY_NUM3 = 248 ;
	public static short IMG_NUM_NEEDMONEY_NUM4 = 249 ;
	public static short IMG_NUM_NEEDMONEY_NUM5 = 250 ;
	public static short IMG_NUM_NEEDMONEY_NUM6 = 251 ;
	public static short IMG_NUM_NEEDMONEY_NUM7 = 252 ;
	public static short IMG_NUM_NEEDMONEY_NUM8 = 253 ;
	public static short IMG_NUM_NEEDMONEY_NUM9 = 254 ;
	/**
	 * IMG_NUM_SELECTMISSION_NUM9 is 264; an offset above 9 from any group's NUM0 runs into the
	 * next group or, from this last group, into IMG_PAIHANGBANG at 265.
	 */
	public static short IMG_NUM_SELECTMISSION_NUM0 = 255 ;
	public static short IMG_NUM_SELECTMISSION_NUM1 = 256 ;
	public static short IMG_NUM_SELECTMISSION_NUM2 = 257 ;
	public static short IMG_NUM_SELECTMISSION_NUM3 = 258 ;
	public static short IMG_NUM_SELECTMISSION_NUM4 = 259 ;
	public static short IMG_NUM_SELECTMISSION_NUM5 = 260 ;
	public static short IMG_NUM_SELECTMISSION_NUM6 = 261 ;
	public static short IMG_NUM_SELECTMISSION_NUM7 = 262 ;
	public static short IMG_NUM_SELECTMISSION_NUM8 = 263 ;
	public static short IMG_NUM_SELECTMISSION_NUM9 = 264 ;
	public static short IMG_PAIHANGBANG = 265 ;
	/**
	 * The PAYBOX names ending in 10, 15 and 30 hold 266, 267 and 268; the number in these names is
	 * neither their value nor an offset.
	 */
	public static short IMG_PAYBOX_10 = 266 ;
	public static short IMG_PAYBOX_15 = 267 ;
	public static short IMG_PAYBOX_30 = 268 ;
	public static short IMG_PAYBOX_LINGQU0 = 269 ;
	public static short IMG_PAYBOX_LINGQU1 = 270 ;
	public static short IMG_RANK = 271 ;
	public static short IMG_RATE = 272 ;
	/**
	 * READY0 to READY3 are 273 to 276 and READY5 follows directly at 277, so for suffixes above 3
	 * the value is IMG_READY0 + suffix - 1, e.g. READY8 is 273 + 8 - 1 = 280.
	 */
	public static short IMG_READY0 = 273 ;
	public static short IMG_READY1 = 274 ;
	public static short IMG_READY2 = 275 ;
	public static short IMG_READY3 = 276 ;
	public static short IMG_READY5 = 277 ;
	public static short IMG_READY6 = 278 ;
	public static short IMG_READY7 = 279 ;
	public static short IMG_READY8 = 280 ;
	public static short IMG_RETURN_EXIT = 281 ;
	public static short IMG_SELECTMISSION_LOCKED = 282 ;
	public static short IMG_SELECTMISSION_OPEN = 283 ;
	public static short IMG_SELECTMISSION_STAR_DARK = 284 ;
	public static short IMG_SELECTMISSION_STAR_LIGHT = 285 ;
	/**
	 * SHANGDIAN0 to SHANGDIAN4 are five consecutive values, 286 to 290.
	 */
	public static short IMG_SHANGDIAN0 = 286 ;
	public static short IMG_SHANGDIAN1 = 287 ;
	public static short IMG_SHANGDIAN2 = 288 ;
	public static short IMG_SHANGDIAN3 = 289 ;
	public static short IMG_SHANGDIAN4 = 290 ;
	/**
	 * IMG_SHOP_10, 15 and 30 are 291 to 293, the same layout as the PAYBOX trio but 25 higher.
	 */
	public static short IMG_SHOP_10 = 291 ;
	public static short IMG_SHOP_15 = 292 ;
	public static short IMG_SHOP_30 = 293 ;
	public static short IMG_SHOP_BG = 294 ;
	public static short IMG_SHOP_BUY = 295 ;
	public static short IMG_SHOP_DUIHUAN = 296 ;
	public static short IMG_SHOP_FANGDA = 297 ;
	public static short IMG_SHOP_ITEM = 298 ;
	public static short IMG_SHOP_ITEM_SHUAXIN = 299 ;
	public static short IMG_SHOP_ITEM_TIME = 300 ;
	public static short IMG_SHOP_ITEM_ZHADAN = 301 ;
	public static short IMG_SHOP_RMB = 302 ;
	public static short IMG_SHOP_SELECT0 = 303 ;
	public static short IMG_SHOP_SELECT1 = 304 ;
	public static short IMG_STAR_ONE = 305 ;
	public static short IMG_STAR_TOW = 306 ;
	public static short IMG_UI_COMBO_TIME = 307 ;
	public static short IMG_UI_GAME_UP = 308 ;
	/**
	 * The UI_ITEM images from 309 to 316 are four 0/1 pairs, BOOM, FANGDA, REFRESH and TIME, each
	 * one apart but with the 0 member odd, so an even-start pair test that fits the button block
	 * fails here.
	 */
	public static short IMG_UI_ITEM_BOOM0 = 309 ;
	public static short IMG_UI_ITEM_BOOM1 = 310 ;
	public static short IMG_UI_ITEM_FANGDA0 = 311 ;
	public static short IMG_UI_ITEM_FANGDA1 = 312 ;
	public static short IMG_UI_ITEM_REFRESH0 = 313 ;
	public static short IMG_UI_ITEM_REFRESH1 = 314 ;
	public static short IMG_UI_ITEM_TIME0 = 315 ;
	public static short IMG_UI_ITEM_TIME1 = 316 ;
	public static short IMG_UI_MISSION_OVER = 317 ;
	public static short IMG_UI_MISSION_PLAYING = 318 ;
	public static short IMG_UI_PAUSE = 319 ;
	/**
	 * IMG_UI_PAUSEBG at 320 sits before the IMG_UI_PAUSE_SHOP pair at 321 and 322 because 'B'
	 * sorts below '_'.
	 */
	public static short IMG_UI_PAUSEBG = 320 ;
	public static short IMG_UI_PAUSE_SHOP0 = 321 ;
	public static short IMG_UI_PAUSE_SHOP1 = 322 ;
	public static short IMG_UI_RESUME = 323 ;
	public static short IMG_UI_TIME = 324 ;
	public static short IMG_USRMB = 325 ;
	public static short IMG_YILINGQU = 326 ;
	public static short IMG_YUAN = 327 ;
	public static short IMG_ZHADAN_BG = 328 ;
	/**
	 * CHUNZI0 to 2 are 329 to 331, DAN_ZHAKAI0 to 3 are 333 to 336, JINDAN0 to 3 are 340 to 343
	 * and XIN0 to 2 are 346 to 348; in each run the 0 entry plus k gives entry k.
	 */
	public static short IMG_ZHADAN_CHUNZI0 = 329 ;
	public static short IMG_ZHADAN_CHUNZI1 = 330 ;
	public static short IMG_ZHADAN_CHUNZI2 = 331 ;
	public static short IMG_ZHADAN_DANYING = 332 ;
	public static short IMG_ZHADAN_DAN_ZHAKAI0 = 333 ;
	public static short IMG_ZHADAN_DAN_ZHAKAI1 = 334 ;
	public static short IMG_ZHADAN_DAN_ZHAKAI2 = 335 ;
	public static short IMG_ZHADAN_DAN_ZHAKAI3 = 336 ;
	public static short IMG_ZHADAN_FANGDA = 337 ;
	public static short IMG_ZHADAN_GET0 = 338 ;
	public static short IMG_ZHADAN_GET1 = 339 ;
	public static short IMG_ZHADAN_JINDAN0 = 340 ;
	public static short IMG_ZHADAN_JINDAN1 = 341 ;
	public static short IMG_ZHADAN_JINDAN2 = 342 ;
	public static short IMG_ZHADAN_JINDAN3 = 343 ;
	public static short IMG_ZHADAN_SHIJIAN = 344 ;
	public static short IMG_ZHADAN_SHUAXIN = 345 ;
	public static short IMG_ZHADAN_XIN0 = 346 ;
	public static short IMG_ZHADAN_XIN1 = 347 ;
	public static short IMG_ZHADAN_XIN2 = 348 ;
	public static short IMG_ZHADAN_ZHADAN = 349 ;
	/**
	 * IMG_ZHADAN_ZHAJINDAN, 350, is the highest index, one below IMG_LEN.
	 */
	public static short IMG_ZHADAN_ZHAJINDAN = 350 ;

	/**
	 * IMG_LEN is 351, one above the highest index, so an array of IMG_LEN slots covers indices 0
	 * to 350; an image added at the end takes 351 and raises this to 352, while one inserted in
	 * sorted order shifts every later value by one.
	 */
	public static short IMG_LEN = 351;

}
