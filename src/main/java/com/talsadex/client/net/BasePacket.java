/*
 * Holds one network exchange as plain public fields: a request body, a listener for results,
 * string parameters, a code, a message and a flag, while subclasses add a typed payload. The CODE_
 * constants are int values, and because they are compile-time constants they are inlined where
 * used and can serve as switch case labels. Nothing here checks or links the fields to each other,
 * so callers keep them consistent.
 */
package com.talsadex.client.net;

import com.talsadex.client.request.obj.AccountRequest;

import java.util.HashMap;

public class BasePacket {

	/**
	 * Starts null, like every object field here, until a caller assigns it; its type is
	 * AccountRequest in every subclass.
	 */
	public AccountRequest body;
	/**
	 * Starts null; the ResponseListener callbacks each take an int what as their first argument,
	 * the same type the CODE_ constants hold.
	 */
	public ResponseListener listener;
	/**
	 * A plain HashMap: not synchronized, it allows a null key and null values, and it starts null,
	 * so it must be created before entries are put in.
	 */
	public HashMap<String, String> params;
	/**
	 * Defaults to 0, which matches none of the CODE_ constants because the smallest of them is
	 * 100, so a packet whose code was never set cannot be taken for any of them.
	 */
	public int code;
	/**
	 * Starts null; nothing in this class ties it to code.
	 */
	public String message;
	/**
	 * Defaults to false; no code in this class reads or sets it.
	 */
	public boolean isFlagged;
	/**
	 * Each constant's value equals the number in its name, for example CODE_126 is 126.
	 */
	public static final int CODE_126 = 126;
	public static final int CODE_127 = 127;
	public static final int CODE_128 = 128;
	public static final int CODE_129 = 129;
	public static final int CODE_130 = 130;
	public static final int CODE_131 = 131;
	public static final int CODE_132 = 132;
	public static final int CODE_133 = 133;
	public static final int CODE_134 = 134;
	public static final int CODE_135 = 135;
	public static final int CODE_136 = 136;
	public static final int CODE_137 = 137;
	public static final int CODE_138 = 138;
	public static final int CODE_139 = 139;
	public static final int CODE_140 = 140;
	public static final int CODE_141 = 141;
	public static final int CODE_142 = 142;
	public static final int CODE_143 = 143;
	public static final int CODE_144 = 144;
	public static final int CODE_145 = 145;
	public static final int CODE_146 = 146;
	public static final int CODE_147 = 147;
	public static final int CODE_148 = 148;
	public static final int CODE_149 = 149;
	public static final int CODE_150 = 150;
	public static final int CODE_151 = 151;
	/**
	 * The values 178 to 185 follow; 180 and 181 are also the what values that
	 * CancelSignDoctorHandler switches on.
	 */
	public static final int CODE_178 = 178;
	public static final int CODE_179 = 179;
	public static final int CODE_180 = 180;
	public static final int CODE_181 = 181;
	public static final int CODE_182 = 182;
	public static final int CODE_183 = 183;
	public static final int CODE_184 = 184;
	public static final int CODE_185 = 185;
	/**
	 * CODE_188 is declared before CODE_187, with CODE_203 and CODE_186 after it, so declaration
	 * order is not numeric order and a value has to be looked up by name or number, not by
	 * position.
	 */
	public static final int CODE_188 = 188;
	public static final int CODE_187 = 187;
	public static final int CODE_203 = 203;
	public static final int CODE_186 = 186;
	public static final int CODE_189 = 189;
	public static final int CODE_190 = 190;
	public static final int CODE_191 = 191;
	public static final int CODE_192 = 192;
	public static final int CODE_193 = 193;
	public static final int CODE_194 = 194;
	public static final int CODE_195 = 195;
	public static final int CODE_196 = 196;
	public static final int CODE_197 = 197;
	public static final int CODE_198 = 198;
	public static final int CODE_200 = 200;
	public static final int CODE_201 = 201;
	public static final int CODE_202 = 202;
	public static final int CODE_204 = 204;
	/**
	 * The 152 to 177 run comes after 204, so a new constant must be checked against the whole
	 * list, because two equal values used as case labels in one switch fail to compile as a
	 * duplicate label.
	 */
	public static final int CODE_152 = 152;
	public static final int CODE_153 = 153;
	public static final int CODE_154 = 154;
	public static final int CODE_155 = 155;
	public static final int CODE_156 = 156;
	public static final int CODE_157 = 157;
	public static final int CODE_158 = 158;
	public static final int CODE_159 = 159;
	public static final int CODE_160 = 160;
	public static final int CODE_161 = 161;
	public static final int CODE_162 = 162;
	public static final int CODE_163 = 163;
	public static final int CODE_164 = 164;
	public static final int CODE_165 = 165;
	public static final int CODE_166 = 166;
	public static final int CODE_167 = 167;
	public static final int CODE_168 = 168;
	public static final int CODE_169 = 169;
	public static final int CODE_170 = 170;
	public static final int CODE_171 = 171;
	public static final int CODE_172 = 172;
	public static final int CODE_173 = 173;
	public static final int CODE_174 = 174;
	public static final int CODE_175 = 175;
	public static final int CODE_176 = 176;
	public static final int CODE_177 = 177;
	/**
	 * CODE_100 sits here after 177, and CODE_101 and the run from CODE_103 are further down.
	 */
	public static final int CODE_100 = 100;
	public static final int CODE_231 = 231;
	public static final int CODE_232 = 232;
	public static final int CODE_233 = 233;
	public static final int CODE_234 = 234;
	public static final int CODE_235 = 235;
	public static final int CODE_236 = 236;
	public static final int CODE_237 = 237;
	public static final int CODE_238 = 238;
	public static final int CODE_239 = 239;
	public static final int CODE_240 = 240;
	public static final int CODE_241 = 241;
	public static final int CODE_242 = 242;
	public static final int CODE_243 = 243;
	public static final int CODE_244 = 244;
	public static final int CODE_245 = 245;
	public static final int CODE_246 = 246;
	public static final int CODE_247 = 247;
	public static final int CODE_248 = 248;
	public static final int CODE_249 = 249;
	public static final int CODE_250 = 250;
	public static final int CODE_251 = 251;
	public static final int CODE_252 = 252;
	public static final int CODE_253 = 253;
	public static final int CODE_254 = 254;
	public static final int CODE_255 = 255;
	public static final int CODE_256 = 256;
	/**
	 * The 205 to 230 run is declared after 256.
	 */
	public static final int CODE_205 = 205;
	public static final int CODE_206 = 206;
	public static final int CODE_207 = 207;
	public static final int CODE_208 = 208;
	public static final int CODE_209 = 209;
	public static final int CODE_210 = 210;
	public static final int CODE_211 = 211;
	public static final int CODE_212 = 212;
	public static final int CODE_213 = 213;
	public static final int CODE_214 = 214;
	public static final int CODE_215 = 215;
	public static final int CODE_216 = 216;
	public static final int CODE_217 = 217;
	public static final int CODE_218 = 218;
	public static final int CODE_219 = 219;
	public static final int CODE_220 = 220;
	public static final int CODE_221 = 221;
	public static final int CODE_222 = 222;
	public static final int CODE_223 = 223;
	public static final int CODE_224 = 224;
	public static final int CODE_225 = 225;
	public static final int CODE_226 = 226;
	public static final int CODE_227 = 227;
	public static final int CODE_228 = 228;
	public static final int CODE_229 = 229;
	public static final int CODE_230 = 230;
	/**
	 * CODE_101 lies between the 230 and 257 entries.
	 */
	public static final int CODE_101 = 101;
	public static final int CODE_257 = 257;
	public static final int CODE_258 = 258;
	public static final int CODE_259 = 259;
	public static final int CODE_260 = 260;
	public static final int CODE_261 = 261;
	public static final int CODE_262 = 262;
	public static final int CODE_263 = 263;
	public static final int CODE_264 = 264;
	public static final int CODE_265 = 265;
	public static final int CODE_267 = 267;
	public static final int CODE_268 = 268;
	public static final int CODE_269 = 269;
	public static final int CODE_270 = 270;
	public static final int CODE_271 = 271;
	public static final int CODE_272 = 272;
	public static final int CODE_273 = 273;
	public static final int CODE_274 = 274;
	public static final int CODE_275 = 275;
	public static final int CODE_276 = 276;
	public static final int CODE_277 = 277;
	public static final int CODE_278 = 278;
	public static final int CODE_279 = 279;
	public static final int CODE_280 = 280;
	public static final int CODE_281 = 281;
	/**
	 * The 103 to 125 run closes the class, after 281.
	 */
	public static final int CODE_103 = 103;
	public static final int CODE_104 = 104;
	public static final int CODE_105 = 105;
	public static final int CODE_106 = 106;
	public static final int CODE_107 = 107;
	public static final int CODE_108 = 108;
	public static final int CODE_109 = 109;
	public static final int CODE_110 = 110;
	public static final int CODE_111 = 111;
	public static final int CODE_112 = 112;
	public static final int CODE_113 = 113;
	public static final int CODE_114 = 114;
	public static final int CODE_115 = 115;
	public static final int CODE_116 = 116;
	public static final int CODE_117 = 117;
	public static final int CODE_118 = 118;
	public static final int CODE_119 = 119;
	public static final int CODE_120 = 120;
	public static final int CODE_121 = 121;
	public static final int CODE_122 = 122;
	public static final int CODE_123 = 123;
	public static final int CODE_124 = 124;
	public static final int CODE_125 = 125;
}
