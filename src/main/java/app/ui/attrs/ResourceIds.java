/*
 * Holds fixed int data for reading styled attributes: 602 int constants whose values run from 0 to
 * 122, and 33 int arrays whose entries are listed in ascending order. There are no methods and no
 * state beyond these static final fields. The arrays and constants work together only by position:
 * because the constants are used as indices, each must be below the length of whichever array it
 * is paired with. Several arrays share long runs of the same ids but diverge at different points,
 * so a position that is right for one array can select a different id, or run past the end, in
 * another.
 */
package app.ui.attrs;

/**
 * Attribute index constants and attribute id arrays used when reading styled attributes.
 */
public final class ResourceIds {
    /**
     * Each ATTR constant is a compile-time constant, so the compiler copies its value into every
     * class that uses it; a changed value reaches a caller only once that caller is recompiled
     * too. The values are positions, not ids. For example, ATTR_1 is 9: that is the last valid
     * position of the ten-entry ARRAY_1, where it selects 2130903188, but an early position of
     * ARRAY_2, where it selects 16843039.
     */
    public static final int ATTR_1 = 9;
    public static final int ATTR_2 = 15;
    /**
     * ATTR_3 and ATTR_17 are both 7, as are several later constants. Equal values select the same
     * entry only when they are paired with the same array. Position 7 exists in every array of
     * eight or more entries, and it is out of range for ARRAY_4, ARRAY_5, ARRAY_16, ARRAY_19,
     * ARRAY_21 through ARRAY_24, ARRAY_26 through ARRAY_28, ARRAY_31 and ARRAY_33.
     */
    public static final int ATTR_3 = 7;
    /**
     * Position 75 is exactly one past the end of ARRAY_15, whose 75 entries give positions 0 to
     * 74. This value therefore fits only the four longer arrays: ARRAY_2, ARRAY_3, ARRAY_6 and
     * ARRAY_7.
     */
    public static final int ATTR_4 = 75;
    /**
     * ATTR_5, ATTR_49 and ATTR_141 all hold 104. Position 104 is valid in ARRAY_2 (123 entries),
     * ARRAY_3 (114), ARRAY_6 (107) and ARRAY_7 (113), and it lies past the end of every other
     * array here.
     */
    public static final int ATTR_5 = 104;
    public static final int ATTR_6 = 77;
    public static final int ATTR_7 = 1;
    public static final int ATTR_8 = 19;
    public static final int ATTR_9 = 6;
    public static final int ATTR_10 = 22;
    public static final int ATTR_11 = 44;
    /**
     * Zero selects the first entry of whichever array it is paired with. It is the only position
     * that ARRAY_28 and ARRAY_33 accept, since each holds a single id. Many other constants, among
     * them ATTR_21, ATTR_25 and ATTR_65, also hold 0.
     */
    public static final int ATTR_12 = 0;
    public static final int ATTR_13 = 17;
    public static final int ATTR_14 = 5;
    public static final int ATTR_15 = 12;
    public static final int ATTR_16 = 2;
    public static final int ATTR_17 = 7;
    public static final int ATTR_18 = 3;
    public static final int ATTR_19 = 23;
    public static final int ATTR_20 = 82;
    public static final int ATTR_21 = 0;
    public static final int ATTR_22 = 29;
    public static final int ATTR_23 = 11;
    public static final int ATTR_24 = 5;
    public static final int ATTR_25 = 0;
    public static final int ATTR_26 = 60;
    public static final int ATTR_27 = 27;
    public static final int ATTR_28 = 6;
    public static final int ATTR_29 = 29;
    public static final int ATTR_30 = 33;
    public static final int ATTR_31 = 82;
    public static final int ATTR_32 = 25;
    public static final int ATTR_33 = 2;
    /**
     * Position 121 lies beyond the end of every array except ARRAY_2, whose 123 entries give
     * positions 0 to 122. ARRAY_3 stops at 113 and ARRAY_7 at 112, so this value read against
     * either of them would go past the end.
     */
    public static final int ATTR_34 = 121;
    public static final int ATTR_35 = 100;
    public static final int ATTR_36 = 85;
    public static final int ATTR_37 = 78;
    public static final int ATTR_38 = 15;
    public static final int ATTR_39 = 63;
    public static final int ATTR_40 = 52;
    public static final int ATTR_41 = 35;
    public static final int ATTR_42 = 31;
    public static final int ATTR_43 = 74;
    public static final int ATTR_44 = 14;
    public static final int ATTR_45 = 5;
    public static final int ATTR_46 = 4;
    public static final int ATTR_47 = 17;
    public static final int ATTR_48 = 1;
    public static final int ATTR_49 = 104;
    public static final int ATTR_50 = 42;
    public static final int ATTR_51 = 18;
    public static final int ATTR_52 = 101;
    public static final int ATTR_53 = 30;
    public static final int ATTR_54 = 2;
    public static final int ATTR_55 = 1;
    public static final int ATTR_56 = 108;
    public static final int ATTR_57 = 6;
    public static final int ATTR_58 = 37;
    public static final int ATTR_59 = 9;
    public static final int ATTR_60 = 30;
    public static final int ATTR_61 = 8;
    public static final int ATTR_62 = 97;
    public static final int ATTR_63 = 61;
    public static final int ATTR_64 = 14;
    public static final int ATTR_65 = 0;
    public static final int ATTR_66 = 18;
    public static final int ATTR_67 = 5;
    public static final int ATTR_68 = 2;
    public static final int ATTR_69 = 0;
    public static final int ATTR_70 = 10;
    public static final int ATTR_71 = 3;
    public static final int ATTR_72 = 1;
    public static final int ATTR_73 = 18;
    public static final int ATTR_74 = 94;
    public static final int ATTR_75 = 70;
    public static final int ATTR_76 = 3;
    public static final int ATTR_77 = 73;
    public static final int ATTR_78 = 5;
    public static final int ATTR_79 = 97;
    public static final int ATTR_80 = 32;
    public static final int ATTR_81 = 0;
    public static final int ATTR_82 = 88;
    public static final int ATTR_83 = 0;
    public static final int ATTR_84 = 1;
    public static final int ATTR_85 = 28;
    public static final int ATTR_86 = 26;
    public static final int ATTR_87 = 8;
    public static final int ATTR_88 = 64;
    public static final int ATTR_89 = 11;
    public static final int ATTR_90 = 45;
    public static final int ATTR_91 = 44;
    public static final int ATTR_92 = 3;
    public static final int ATTR_93 = 88;
    public static final int ATTR_94 = 107;
    public static final int ATTR_95 = 9;
    public static final int ATTR_96 = 23;
    public static final int ATTR_97 = 1;
    public static final int ATTR_98 = 78;
    public static final int ATTR_99 = 25;
    public static final int ATTR_100 = 7;
    public static final int ATTR_101 = 0;
    public static final int ATTR_102 = 107;
    public static final int ATTR_103 = 63;
    public static final int ATTR_104 = 0;
    public static final int ATTR_105 = 18;
    public static final int ATTR_106 = 101;
    public static final int ATTR_107 = 6;
    public static final int ATTR_108 = 14;
    public static final int ATTR_109 = 1;
    public static final int ATTR_110 = 1;
    public static final int ATTR_111 = 3;
    public static final int ATTR_112 = 25;
    public static final int ATTR_113 = 106;
    public static final int ATTR_114 = 67;
    public static final int ATTR_115 = 55;
    public static final int ATTR_116 = 59;
    public static final int ATTR_117 = 62;
    public static final int ATTR_118 = 37;
    public static final int ATTR_119 = 77;
    public static final int ATTR_120 = 5;
    public static final int ATTR_121 = 6;
    public static final int ATTR_122 = 4;
    public static final int ATTR_123 = 43;
    public static final int ATTR_124 = 1;
    public static final int ATTR_125 = 18;
    public static final int ATTR_126 = 66;
    public static final int ATTR_127 = 8;
    public static final int ATTR_128 = 54;
    public static final int ATTR_129 = 96;
    public static final int ATTR_130 = 89;
    public static final int ATTR_131 = 0;
    public static final int ATTR_132 = 4;
    public static final int ATTR_133 = 8;
    public static final int ATTR_134 = 0;
    public static final int ATTR_135 = 68;
    public static final int ATTR_136 = 1;
    public static final int ATTR_137 = 9;
    public static final int ATTR_138 = 11;
    public static final int ATTR_139 = 28;
    public static final int ATTR_140 = 11;
    public static final int ATTR_141 = 104;
    public static final int ATTR_142 = 3;
    public static final int ATTR_143 = 30;
    public static final int ATTR_144 = 7;
    public static final int ATTR_145 = 92;
    public static final int ATTR_146 = 6;
    public static final int ATTR_147 = 95;
    public static final int ATTR_148 = 24;
    public static final int ATTR_149 = 36;
    public static final int ATTR_150 = 76;
    public static final int ATTR_151 = 19;
    public static final int ATTR_152 = 1;
    public static final int ATTR_153 = 1;
    public static final int ATTR_154 = 68;
    public static final int ATTR_155 = 16;
    public static final int ATTR_156 = 49;
    public static final int ATTR_157 = 81;
    public static final int ATTR_158 = 32;
    public static final int ATTR_159 = 3;
    public static final int ATTR_160 = 112;
    public static final int ATTR_161 = 79;
    public static final int ATTR_162 = 7;
    public static final int ATTR_163 = 16;
    public static final int ATTR_164 = 80;
    public static final int ATTR_165 = 7;
    public static final int ATTR_166 = 15;
    public static final int ATTR_167 = 13;
    public static final int ATTR_168 = 1;
    public static final int ATTR_169 = 10;
    public static final int ATTR_170 = 70;
    public static final int ATTR_171 = 6;
    public static final int ATTR_172 = 3;
    public static final int ATTR_173 = 1;
    public static final int ATTR_174 = 1;
    public static final int ATTR_175 = 16;
    public static final int ATTR_176 = 3;
    public static final int ATTR_177 = 4;
    public static final int ATTR_178 = 8;
    public static final int ATTR_179 = 24;
    public static final int ATTR_180 = 0;
    public static final int ATTR_181 = 9;
    public static final int ATTR_182 = 82;
    public static final int ATTR_183 = 0;
    public static final int ATTR_184 = 103;
    public static final int ATTR_185 = 3;
    public static final int ATTR_186 = 50;
    public static final int ATTR_187 = 10;
    public static final int ATTR_188 = 46;
    public static final int ATTR_189 = 1;
    public static final int ATTR_190 = 4;
    public static final int ATTR_191 = 12;
    public static final int ATTR_192 = 4;
    /**
     * Position 100 is in range for ARRAY_2, ARRAY_3, ARRAY_6 and ARRAY_7 only. Even there it
     * selects a different id in each, because those arrays stop matching one another well before
     * position 100.
     */
    public static final int ATTR_193 = 100;
    public static final int ATTR_194 = 22;
    public static final int ATTR_195 = 4;
    public static final int ATTR_196 = 31;
    public static final int ATTR_197 = 33;
    public static final int ATTR_198 = 19;
    public static final int ATTR_199 = 79;
    public static final int ATTR_200 = 4;
    public static final int ATTR_201 = 90;
    public static final int ATTR_202 = 22;
    public static final int ATTR_203 = 10;
    public static final int ATTR_204 = 10;
    public static final int ATTR_205 = 5;
    public static final int ATTR_206 = 7;
    public static final int ATTR_207 = 10;
    public static final int ATTR_208 = 14;
    public static final int ATTR_209 = 2;
    public static final int ATTR_210 = 60;
    public static final int ATTR_211 = 54;
    public static final int ATTR_212 = 3;
    public static final int ATTR_213 = 88;
    public static final int ATTR_214 = 14;
    public static final int ATTR_215 = 12;
    public static final int ATTR_216 = 26;
    public static final int ATTR_217 = 13;
    public static final int ATTR_218 = 10;
    public static final int ATTR_219 = 1;
    public static final int ATTR_220 = 106;
    public static final int ATTR_221 = 99;
    public static final int ATTR_222 = 15;
    public static final int ATTR_223 = 14;
    public static final int ATTR_224 = 32;
    public static final int ATTR_225 = 38;
    public static final int ATTR_226 = 86;
    public static final int ATTR_227 = 69;
    public static final int ATTR_228 = 4;
    public static final int ATTR_229 = 65;
    public static final int ATTR_230 = 11;
    public static final int ATTR_231 = 4;
    public static final int ATTR_232 = 6;
    public static final int ATTR_233 = 22;
    public static final int ATTR_234 = 23;
    public static final int ATTR_235 = 6;
    public static final int ATTR_236 = 33;
    public static final int ATTR_237 = 70;
    public static final int ATTR_238 = 111;
    public static final int ATTR_239 = 24;
    public static final int ATTR_240 = 10;
    public static final int ATTR_241 = 74;
    public static final int ATTR_242 = 72;
    public static final int ATTR_243 = 112;
    public static final int ATTR_244 = 0;
    public static final int ATTR_245 = 0;
    public static final int ATTR_246 = 15;
    public static final int ATTR_247 = 66;
    public static final int ATTR_248 = 80;
    public static final int ATTR_249 = 19;
    public static final int ATTR_250 = 5;
    public static final int ATTR_251 = 18;
    public static final int ATTR_252 = 93;
    public static final int ATTR_253 = 68;
    public static final int ATTR_254 = 47;
    /**
     * Position 119 fits only ARRAY_2, since ARRAY_2 is the sole array longer than 114 entries. The
     * same holds for every constant valued 114 to 122, such as ATTR_329 at 120 and ATTR_543 at
     * 118.
     */
    public static final int ATTR_255 = 119;
    public static final int ATTR_256 = 3;
    public static final int ATTR_257 = 57;
    public static final int ATTR_258 = 2;
    public static final int ATTR_259 = 65;
    public static final int ATTR_260 = 35;
    public static final int ATTR_261 = 55;
    public static final int ATTR_262 = 20;
    public static final int ATTR_263 = 91;
    public static final int ATTR_264 = 23;
    public static final int ATTR_265 = 0;
    public static final int ATTR_266 = 89;
    public static final int ATTR_267 = 17;
    public static final int ATTR_268 = 15;
    public static final int ATTR_269 = 71;
    public static final int ATTR_270 = 80;
    public static final int ATTR_271 = 6;
    public static final int ATTR_272 = 11;
    /**
     * 122 is the largest value among all the constants, and it is exactly the last position of
     * ARRAY_2 (123 entries, positions 0 to 122). Appending an id to the end of ARRAY_2 leaves
     * every existing position intact. Inserting one earlier shifts each later entry up by one, so
     * every constant at or past the insertion point would then read its neighbouring id.
     */
    public static final int ATTR_273 = 122;
    public static final int ATTR_274 = 0;
    public static final int ATTR_275 = 13;
    public static final int ATTR_276 = 1;
    public static final int ATTR_277 = 60;
    public static final int ATTR_278 = 102;
    public static final int ATTR_279 = 12;
    public static final int ATTR_280 = 50;
    public static final int ATTR_281 = 5;
    public static final int ATTR_282 = 6;
    public static final int ATTR_283 = 87;
    public static final int ATTR_284 = 30;
    public static final int ATTR_285 = 90;
    public static final int ATTR_286 = 99;
    public static final int ATTR_287 = 73;
    public static final int ATTR_288 = 4;
    public static final int ATTR_289 = 18;
    public static final int ATTR_290 = 53;
    public static final int ATTR_291 = 109;
    public static final int ATTR_292 = 3;
    public static final int ATTR_293 = 73;
    public static final int ATTR_294 = 16;
    public static final int ATTR_295 = 57;
    public static final int ATTR_296 = 0;
    public static final int ATTR_297 = 5;
    public static final int ATTR_298 = 7;
    public static final int ATTR_299 = 14;
    public static final int ATTR_300 = 102;
    public static final int ATTR_301 = 7;
    public static final int ATTR_302 = 45;
    public static final int ATTR_303 = 6;
    public static final int ATTR_304 = 12;
    public static final int ATTR_305 = 9;
    public static final int ATTR_306 = 31;
    public static final int ATTR_307 = 10;
    public static final int ATTR_308 = 0;
    public static final int ATTR_309 = 29;
    public static final int ATTR_310 = 84;
    public static final int ATTR_311 = 53;
    public static final int ATTR_312 = 2;
    public static final int ATTR_313 = 58;
    public static final int ATTR_314 = 64;
    public static final int ATTR_315 = 10;
    public static final int ATTR_316 = 71;
    public static final int ATTR_317 = 28;
    public static final int ATTR_318 = 20;
    public static final int ATTR_319 = 9;
    public static final int ATTR_320 = 65;
    public static final int ATTR_321 = 1;
    public static final int ATTR_322 = 0;
    public static final int ATTR_323 = 8;
    public static final int ATTR_324 = 59;
    public static final int ATTR_325 = 79;
    public static final int ATTR_326 = 22;
    public static final int ATTR_327 = 4;
    public static final int ATTR_328 = 2;
    public static final int ATTR_329 = 120;
    public static final int ATTR_330 = 12;
    public static final int ATTR_331 = 14;
    public static final int ATTR_332 = 2;
    public static final int ATTR_333 = 3;
    public static final int ATTR_334 = 17;
    public static final int ATTR_335 = 2;
    public static final int ATTR_336 = 52;
    public static final int ATTR_337 = 89;
    public static final int ATTR_338 = 15;
    /**
     * Position 113 is the last one in ARRAY_3 (114 entries) but one past the end of ARRAY_7 (113
     * entries, positions 0 to 112). The two arrays are close in length, yet they do not accept the
     * same range of positions.
     */
    public static final int ATTR_339 = 113;
    public static final int ATTR_340 = 20;
    public static final int ATTR_341 = 5;
    public static final int ATTR_342 = 42;
    public static final int ATTR_343 = 27;
    public static final int ATTR_344 = 3;
    public static final int ATTR_345 = 101;
    public static final int ATTR_346 = 1;
    public static final int ATTR_347 = 48;
    public static final int ATTR_348 = 33;
    public static final int ATTR_349 = 11;
    public static final int ATTR_350 = 4;
    public static final int ATTR_351 = 8;
    public static final int ATTR_352 = 76;
    public static final int ATTR_353 = 5;
    public static final int ATTR_354 = 91;
    public static final int ATTR_355 = 93;
    public static final int ATTR_356 = 2;
    public static final int ATTR_357 = 8;
    public static final int ATTR_358 = 2;
    public static final int ATTR_359 = 16;
    public static final int ATTR_360 = 13;
    public static final int ATTR_361 = 7;
    public static final int ATTR_362 = 84;
    public static final int ATTR_363 = 6;
    public static final int ATTR_364 = 4;
    public static final int ATTR_365 = 8;
    public static final int ATTR_366 = 17;
    public static final int ATTR_367 = 11;
    public static final int ATTR_368 = 7;
    public static final int ATTR_369 = 65;
    public static final int ATTR_370 = 8;
    public static final int ATTR_371 = 39;
    public static final int ATTR_372 = 20;
    public static final int ATTR_373 = 20;
    public static final int ATTR_374 = 3;
    public static final int ATTR_375 = 96;
    public static final int ATTR_376 = 1;
    public static final int ATTR_377 = 57;
    public static final int ATTR_378 = 3;
    public static final int ATTR_379 = 9;
    public static final int ATTR_380 = 4;
    public static final int ATTR_381 = 2;
    public static final int ATTR_382 = 77;
    public static final int ATTR_383 = 56;
    public static final int ATTR_384 = 10;
    public static final int ATTR_385 = 9;
    public static final int ATTR_386 = 39;
    public static final int ATTR_387 = 69;
    public static final int ATTR_388 = 97;
    public static final int ATTR_389 = 43;
    public static final int ATTR_390 = 7;
    public static final int ATTR_391 = 6;
    public static final int ATTR_392 = 66;
    public static final int ATTR_393 = 58;
    public static final int ATTR_394 = 18;
    public static final int ATTR_395 = 103;
    public static final int ATTR_396 = 53;
    public static final int ATTR_397 = 1;
    public static final int ATTR_398 = 26;
    public static final int ATTR_399 = 4;
    public static final int ATTR_400 = 32;
    public static final int ATTR_401 = 2;
    public static final int ATTR_402 = 21;
    public static final int ATTR_403 = 22;
    public static final int ATTR_404 = 19;
    public static final int ATTR_405 = 64;
    public static final int ATTR_406 = 29;
    public static final int ATTR_407 = 68;
    public static final int ATTR_408 = 5;
    public static final int ATTR_409 = 0;
    public static final int ATTR_410 = 5;
    public static final int ATTR_411 = 72;
    public static final int ATTR_412 = 9;
    public static final int ATTR_413 = 62;
    public static final int ATTR_414 = 2;
    public static final int ATTR_415 = 86;
    public static final int ATTR_416 = 1;
    public static final int ATTR_417 = 18;
    /**
     * Position 117 is valid only in ARRAY_2. It selects the entry five places before that array's
     * last entry at position 122.
     */
    public static final int ATTR_418 = 117;
    public static final int ATTR_419 = 83;
    public static final int ATTR_420 = 5;
    public static final int ATTR_421 = 0;
    public static final int ATTR_422 = 27;
    public static final int ATTR_423 = 6;
    public static final int ATTR_424 = 1;
    public static final int ATTR_425 = 87;
    public static final int ATTR_426 = 20;
    public static final int ATTR_427 = 64;
    public static final int ATTR_428 = 2;
    public static final int ATTR_429 = 38;
    public static final int ATTR_430 = 81;
    public static final int ATTR_431 = 16;
    public static final int ATTR_432 = 105;
    public static final int ATTR_433 = 11;
    public static final int ATTR_434 = 4;
    public static final int ATTR_435 = 0;
    public static final int ATTR_436 = 5;
    public static final int ATTR_437 = 4;
    public static final int ATTR_438 = 0;
    public static final int ATTR_439 = 1;
    public static final int ATTR_440 = 0;
    public static final int ATTR_441 = 7;
    public static final int ATTR_442 = 110;
    public static final int ATTR_443 = 71;
    public static final int ATTR_444 = 2;
    public static final int ATTR_445 = 15;
    public static final int ATTR_446 = 8;
    public static final int ATTR_447 = 2;
    public static final int ATTR_448 = 100;
    public static final int ATTR_449 = 21;
    public static final int ATTR_450 = 40;
    public static final int ATTR_451 = 11;
    public static final int ATTR_452 = 72;
    public static final int ATTR_453 = 70;
    public static final int ATTR_454 = 67;
    public static final int ATTR_455 = 63;
    public static final int ATTR_456 = 7;
    public static final int ATTR_457 = 90;
    public static final int ATTR_458 = 21;
    public static final int ATTR_459 = 86;
    public static final int ATTR_460 = 3;
    public static final int ATTR_461 = 8;
    public static final int ATTR_462 = 10;
    public static final int ATTR_463 = 7;
    public static final int ATTR_464 = 83;
    public static final int ATTR_465 = 25;
    public static final int ATTR_466 = 59;
    public static final int ATTR_467 = 13;
    public static final int ATTR_468 = 4;
    public static final int ATTR_469 = 75;
    public static final int ATTR_470 = 0;
    public static final int ATTR_471 = 41;
    public static final int ATTR_472 = 13;
    public static final int ATTR_473 = 1;
    public static final int ATTR_474 = 4;
    public static final int ATTR_475 = 9;
    public static final int ATTR_476 = 46;
    public static final int ATTR_477 = 4;
    public static final int ATTR_478 = 85;
    public static final int ATTR_479 = 1;
    public static final int ATTR_480 = 113;
    public static final int ATTR_481 = 26;
    public static final int ATTR_482 = 7;
    public static final int ATTR_483 = 91;
    public static final int ATTR_484 = 17;
    public static final int ATTR_485 = 3;
    public static final int ATTR_486 = 98;
    public static final int ATTR_487 = 5;
    public static final int ATTR_488 = 24;
    public static final int ATTR_489 = 67;
    public static final int ATTR_490 = 96;
    public static final int ATTR_491 = 66;
    public static final int ATTR_492 = 9;
    public static final int ATTR_493 = 55;
    public static final int ATTR_494 = 98;
    public static final int ATTR_495 = 0;
    public static final int ATTR_496 = 99;
    public static final int ATTR_497 = 17;
    public static final int ATTR_498 = 40;
    public static final int ATTR_499 = 17;
    public static final int ATTR_500 = 34;
    public static final int ATTR_501 = 12;
    public static final int ATTR_502 = 1;
    public static final int ATTR_503 = 94;
    public static final int ATTR_504 = 54;
    public static final int ATTR_505 = 2;
    public static final int ATTR_506 = 54;
    public static final int ATTR_507 = 28;
    public static final int ATTR_508 = 9;
    public static final int ATTR_509 = 2;
    public static final int ATTR_510 = 105;
    public static final int ATTR_511 = 0;
    public static final int ATTR_512 = 76;
    public static final int ATTR_513 = 34;
    public static final int ATTR_514 = 13;
    public static final int ATTR_515 = 4;
    public static final int ATTR_516 = 56;
    public static final int ATTR_517 = 31;
    public static final int ATTR_518 = 6;
    public static final int ATTR_519 = 12;
    public static final int ATTR_520 = 13;
    public static final int ATTR_521 = 11;
    public static final int ATTR_522 = 61;
    public static final int ATTR_523 = 4;
    public static final int ATTR_524 = 17;
    public static final int ATTR_525 = 8;
    public static final int ATTR_526 = 0;
    public static final int ATTR_527 = 6;
    public static final int ATTR_528 = 19;
    /**
     * Position 115 fits ARRAY_2 alone, because ARRAY_3, the next longest array, has only positions
     * 0 to 113.
     */
    public static final int ATTR_529 = 115;
    public static final int ATTR_530 = 56;
    public static final int ATTR_531 = 23;
    public static final int ATTR_532 = 106;
    public static final int ATTR_533 = 24;
    public static final int ATTR_534 = 103;
    public static final int ATTR_535 = 55;
    public static final int ATTR_536 = 2;
    public static final int ATTR_537 = 16;
    public static final int ATTR_538 = 47;
    public static final int ATTR_539 = 3;
    public static final int ATTR_540 = 8;
    public static final int ATTR_541 = 67;
    public static final int ATTR_542 = 18;
    public static final int ATTR_543 = 118;
    public static final int ATTR_544 = 105;
    public static final int ATTR_545 = 7;
    public static final int ATTR_546 = 92;
    public static final int ATTR_547 = 15;
    public static final int ATTR_548 = 9;
    public static final int ATTR_549 = 94;
    public static final int ATTR_550 = 108;
    public static final int ATTR_551 = 111;
    public static final int ATTR_552 = 0;
    public static final int ATTR_553 = 14;
    public static final int ATTR_554 = 5;
    public static final int ATTR_555 = 9;
    public static final int ATTR_556 = 74;
    public static final int ATTR_557 = 6;
    public static final int ATTR_558 = 2;
    public static final int ATTR_559 = 41;
    public static final int ATTR_560 = 58;
    public static final int ATTR_561 = 3;
    public static final int ATTR_562 = 51;
    public static final int ATTR_563 = 3;
    public static final int ATTR_564 = 75;
    public static final int ATTR_565 = 87;
    public static final int ATTR_566 = 5;
    public static final int ATTR_567 = 69;
    public static final int ATTR_568 = 48;
    public static final int ATTR_569 = 3;
    public static final int ATTR_570 = 1;
    public static final int ATTR_571 = 3;
    public static final int ATTR_572 = 8;
    public static final int ATTR_573 = 110;
    public static final int ATTR_574 = 15;
    public static final int ATTR_575 = 2;
    public static final int ATTR_576 = 95;
    public static final int ATTR_577 = 8;
    public static final int ATTR_578 = 116;
    public static final int ATTR_579 = 5;
    public static final int ATTR_580 = 12;
    public static final int ATTR_581 = 93;
    public static final int ATTR_582 = 10;
    public static final int ATTR_583 = 61;
    public static final int ATTR_584 = 78;
    public static final int ATTR_585 = 49;
    public static final int ATTR_586 = 13;
    public static final int ATTR_587 = 0;
    public static final int ATTR_588 = 95;
    public static final int ATTR_589 = 63;
    public static final int ATTR_590 = 8;
    public static final int ATTR_591 = 0;
    public static final int ATTR_592 = 81;
    public static final int ATTR_593 = 21;
    public static final int ATTR_594 = 13;
    public static final int ATTR_595 = 2;
    public static final int ATTR_596 = 16;
    public static final int ATTR_597 = 51;
    public static final int ATTR_598 = 17;
    public static final int ATTR_599 = 59;
    public static final int ATTR_600 = 84;
    public static final int ATTR_601 = 5;
    /**
     * This is the final index constant. Position 7 selects the eighth entry, so it is valid only
     * in arrays of at least eight entries, such as ARRAY_18, which has exactly eight.
     */
    public static final int ATTR_602 = 7;
    /**
     * Holds ten consecutive ids, so valid positions run from 0 to 9. Because the values step by
     * exactly one, position i holds 2130903179 plus i; for example, position 4 holds 2130903183.
     */
    public static final int[] ARRAY_1 = new int[]{2130903179, 2130903180, 2130903181, 2130903182, 2130903183, 2130903184, 2130903185,
            2130903186, 2130903187, 2130903188};
    /**
     * Holds 123 entries at positions 0 to 122, which makes it the longest array here and the only
     * one that fits constants valued 114 to 122. Its first 34 entries (positions 0 to 33) match
     * ARRAY_6 exactly. At position 34, though, this array holds 2130903265 while ARRAY_6 holds
     * 2130903343, so any position from 34 upward cannot be carried from one array to the other. It
     * matches ARRAY_7 only through position 12.
     */
    public static final int[] ARRAY_2 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903087, 2130903088,
            2130903121, 2130903122, 2130903123, 2130903189, 2130903264, 2130903265, 2130903343, 2130903407,
            2130903408, 2130903409, 2130903410, 2130903411, 2130903412, 2130903413, 2130903414, 2130903415,
            2130903416, 2130903417, 2130903418, 2130903419, 2130903421, 2130903422, 2130903423, 2130903424,
            2130903425, 2130903624, 2130903625, 2130903626, 2130903627, 2130903628, 2130903629, 2130903630,
            2130903631, 2130903632, 2130903633, 2130903634, 2130903635, 2130903636, 2130903637, 2130903638,
            2130903639, 2130903640, 2130903641, 2130903642, 2130903643, 2130903644, 2130903645, 2130903646,
            2130903647, 2130903648, 2130903649, 2130903650, 2130903651, 2130903652, 2130903653, 2130903654,
            2130903655, 2130903656, 2130903657, 2130903658, 2130903659, 2130903660, 2130903661, 2130903662,
            2130903663, 2130903664, 2130903665, 2130903666, 2130903667, 2130903668, 2130903669, 2130903671,
            2130903672, 2130903673, 2130903674, 2130903675, 2130903676, 2130903677, 2130903678, 2130903679,
            2130903682, 2130903686, 2130903769, 2130903770, 2130903810, 2130903817, 2130903822, 2130903838,
            2130903839, 2130903840, 2130904063, 2130904065, 2130904067, 2130904084};
    /**
     * Holds 114 entries at positions 0 to 113. Its first id equals the first id of ARRAY_2,
     * ARRAY_6, ARRAY_7 and ARRAY_15, but its second (16842965) already differs from theirs. Even a
     * small position such as 1 therefore selects a different id here than in those arrays. The id
     * 2130903261 sits at position 34 here.
     */
    public static final int[] ARRAY_3 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130903121, 2130903122, 2130903123,
            2130903189, 2130903219, 2130903220, 2130903221, 2130903222, 2130903223, 2130903261, 2130903264,
            2130903265, 2130903407, 2130903408, 2130903409, 2130903410, 2130903411, 2130903412, 2130903413,
            2130903414, 2130903415, 2130903416, 2130903417, 2130903418, 2130903419, 2130903421, 2130903422,
            2130903423, 2130903424, 2130903425, 2130903616, 2130903624, 2130903625, 2130903626, 2130903627,
            2130903628, 2130903629, 2130903630, 2130903631, 2130903632, 2130903633, 2130903634, 2130903635,
            2130903636, 2130903637, 2130903638, 2130903639, 2130903640, 2130903641, 2130903642, 2130903643,
            2130903644, 2130903645, 2130903646, 2130903647, 2130903648, 2130903649, 2130903650, 2130903651,
            2130903652, 2130903653, 2130903654, 2130903655, 2130903656, 2130903657, 2130903658, 2130903659,
            2130903660, 2130903661, 2130903662, 2130903663, 2130903664, 2130903665, 2130903666, 2130903667,
            2130903668, 2130903669, 2130903671, 2130903672, 2130903673, 2130903674, 2130903675, 2130903676,
            2130903677, 2130903678, 2130903679, 2130903682, 2130903683, 2130903686};
    /**
     * Holds four consecutive ids, so only positions 0 to 3 are in range; position 3 holds
     * 2130903852.
     */
    public static final int[] ARRAY_4 = new int[]{2130903849, 2130903850, 2130903851, 2130903852};
    /**
     * Holds two entries, so only positions 0 and 1 are in range. A constant such as ATTR_3 (7)
     * would run past the end of this array.
     */
    public static final int[] ARRAY_5 = new int[]{2130903267, 2130903821};
    /**
     * Holds 107 entries at positions 0 to 106. Compared with ARRAY_2, it leaves out ids such as
     * 2130903265 and 2130903627 and adds 2130903771. From position 34 onward the same id can
     * therefore sit at different positions: 2130903343 is at position 34 here and at position 35
     * in ARRAY_2.
     */
    public static final int[] ARRAY_6 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903087, 2130903088,
            2130903121, 2130903122, 2130903123, 2130903189, 2130903264, 2130903343, 2130903407, 2130903408,
            2130903409, 2130903410, 2130903411, 2130903412, 2130903413, 2130903414, 2130903415, 2130903416,
            2130903417, 2130903418, 2130903419, 2130903421, 2130903422, 2130903423, 2130903424, 2130903425,
            2130903624, 2130903625, 2130903626, 2130903630, 2130903634, 2130903635, 2130903636, 2130903639,
            2130903640, 2130903641, 2130903642, 2130903643, 2130903644, 2130903645, 2130903646, 2130903647,
            2130903648, 2130903649, 2130903650, 2130903653, 2130903658, 2130903659, 2130903662, 2130903663,
            2130903664, 2130903665, 2130903666, 2130903667, 2130903668, 2130903669, 2130903671, 2130903672,
            2130903673, 2130903674, 2130903675, 2130903676, 2130903677, 2130903678, 2130903679, 2130903682,
            2130903686, 2130903769, 2130903770, 2130903771, 2130903810, 2130903817, 2130903822, 2130903838,
            2130903839, 2130903840, 2130904063, 2130904065, 2130904067, 2130904084};
    /**
     * Holds 113 entries at positions 0 to 112. It agrees with ARRAY_2 only through position 12; at
     * position 13 it holds 16843189 where ARRAY_2 holds 16843551. It is also the only array here
     * that contains 2130903040.
     */
    public static final int[] ARRAY_7 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130903040, 2130903087, 2130903088, 2130903121, 2130903122, 2130903123, 2130903189, 2130903264,
            2130903265, 2130903330, 2130903343, 2130903407, 2130903408, 2130903409, 2130903410, 2130903411,
            2130903412, 2130903413, 2130903414, 2130903415, 2130903416, 2130903417, 2130903418, 2130903419,
            2130903421, 2130903422, 2130903423, 2130903424, 2130903425, 2130903624, 2130903625, 2130903626,
            2130903627, 2130903628, 2130903629, 2130903630, 2130903631, 2130903632, 2130903633, 2130903634,
            2130903635, 2130903636, 2130903637, 2130903638, 2130903639, 2130903640, 2130903641, 2130903643,
            2130903644, 2130903645, 2130903646, 2130903647, 2130903648, 2130903649, 2130903650, 2130903651,
            2130903652, 2130903653, 2130903654, 2130903655, 2130903656, 2130903657, 2130903658, 2130903659,
            2130903660, 2130903661, 2130903662, 2130903663, 2130903664, 2130903666, 2130903667, 2130903668,
            2130903669, 2130903671, 2130903672, 2130903673, 2130903674, 2130903675, 2130903676, 2130903677,
            2130903678, 2130903679, 2130903682, 2130903686, 2130903769, 2130903770, 2130903810, 2130903817,
            2130903822, 2130903840, 2130904065, 2130904067};
    /**
     * Holds eleven entries at positions 0 to 10. The run 2130903305 to 2130903310 fills positions
     * 1 to 6, so inside that run position p holds 2130903304 plus p. The last entry, 2130903747,
     * sits at position 10.
     */
    public static final int[] ARRAY_8 = new int[]{2130903096, 2130903305, 2130903306, 2130903307, 2130903308, 2130903309, 2130903310,
            2130903315, 2130903316, 2130903317, 2130903747};
    /**
     * Holds fourteen entries at positions 0 to 13. Positions 5 to 8 hold the consecutive ids
     * 2130903477 to 2130903480, and position 13 holds 2130904086.
     */
    public static final int[] ARRAY_9 = new int[]{2130903086, 2130903135, 2130903157, 2130903281, 2130903302, 2130903477, 2130903478,
            2130903479, 2130903480, 2130903794, 2130903861, 2130903862, 2130903863, 2130904086};
    /**
     * Holds nineteen entries at positions 0 to 18. The ten consecutive ids 16843551 to 16843560
     * fill positions 0 to 9. ARRAY_29 repeats this array without its first entry, so through
     * position 10 here each id appears one position lower there: 16843770 is at position 10 here
     * and at position 9 in ARRAY_29.
     */
    public static final int[] ARRAY_10 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130903304, 2130903438, 2130903769, 2130903771, 2130904063, 2130904065,
            2130904067};
    /**
     * Holds 21 entries at positions 0 to 20. Its first sixteen entries (positions 0 to 15) match
     * ARRAY_13. At positions 16 to 20 it holds 2130904088 to 2130904092, whereas ARRAY_13 holds
     * 2130904087 to 2130904091, so position 16 selects different ids in the two arrays.
     */
    public static final int[] ARRAY_11 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130903304, 2130903438, 2130903769, 2130903771, 2130904065, 2130904067, 2130904088,
            2130904089, 2130904090, 2130904091, 2130904092};
    /**
     * Holds twelve entries at positions 0 to 11. The consecutive ids 2130903812 to 2130903815 fill
     * positions 6 to 9, and the last entry, 2130904065, sits at position 11.
     */
    public static final int[] ARRAY_12 = new int[]{2130903304, 2130903343, 2130903438, 2130903511, 2130903771, 2130903810, 2130903812,
            2130903813, 2130903814, 2130903815, 2130903891, 2130904065};
    /**
     * Has the same length as ARRAY_11 and the same first sixteen entries, so any position valid in
     * one is valid in the other. From position 16 upward, however, each position here selects an
     * id one lower than it does in ARRAY_11; for example, position 17 holds 2130904088 here and
     * 2130904089 there.
     */
    public static final int[] ARRAY_13 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130903304, 2130903438, 2130903769, 2130903771, 2130904065, 2130904067, 2130904087,
            2130904088, 2130904089, 2130904090, 2130904091};
    /**
     * Holds thirteen entries at positions 0 to 12. Positions 7 to 9 hold 2130904069 to 2130904071,
     * and positions 10 to 12 hold 2130904081 to 2130904083.
     */
    public static final int[] ARRAY_14 = new int[]{2130903438, 2130903771, 2130903772, 2130903773, 2130903785, 2130903787, 2130903788,
            2130904069, 2130904070, 2130904071, 2130904081, 2130904082, 2130904083};
    /**
     * Holds 75 entries at positions 0 to 74. Its first id matches ARRAY_2, but its second
     * (16842996) does not, so positions from 1 onward do not carry over between the two arrays.
     * Constants valued 75 or more, such as ATTR_4, fall outside this array.
     */
    public static final int[] ARRAY_15 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130903121, 2130903122, 2130903123, 2130903189, 2130903264, 2130903265, 2130903624, 2130903625,
            2130903626, 2130903627, 2130903628, 2130903629, 2130903630, 2130903631, 2130903632, 2130903633,
            2130903634, 2130903635, 2130903636, 2130903637, 2130903638, 2130903639, 2130903640, 2130903641,
            2130903642, 2130903643, 2130903644, 2130903645, 2130903646, 2130903647, 2130903648, 2130903649,
            2130903650, 2130903651, 2130903652, 2130903653, 2130903654, 2130903655, 2130903656, 2130903657,
            2130903659, 2130903660, 2130903661, 2130903662, 2130903663, 2130903664, 2130903665, 2130903666,
            2130903667, 2130903668, 2130903669, 2130903671, 2130903672, 2130903673, 2130903674, 2130903675,
            2130903676, 2130903677, 2130903678, 2130903679, 2130903682, 2130903686, 2130903734, 2130903738,
            2130903749, 2130903751};
    /**
     * Holds six consecutive ids, so position p holds 2130903752 plus p for p from 0 to 5.
     */
    public static final int[] ARRAY_16 = new int[]{2130903752, 2130903753, 2130903754, 2130903755, 2130903756, 2130903757};
    /**
     * Holds ten entries at positions 0 to 9, running from 2130903087 at position 0 to 2130904065
     * at position 9.
     */
    public static final int[] ARRAY_17 = new int[]{2130903087, 2130903088, 2130903343, 2130903768, 2130903770, 2130903810, 2130903838,
            2130903839, 2130903840, 2130904065};
    /**
     * Holds eight consecutive ids at positions 0 to 7, so position p holds 2130903759 plus p.
     */
    public static final int[] ARRAY_18 = new int[]{2130903759, 2130903760, 2130903761, 2130903762, 2130903763, 2130903764, 2130903765,
            2130903766};
    /**
     * Holds two entries that are not consecutive, 2130903786 and 2130903789, so only positions 0
     * and 1 are in range.
     */
    public static final int[] ARRAY_19 = new int[]{2130903786, 2130903789};
    /**
     * Holds 25 entries at positions 0 to 24. The nine eight-digit values fill positions 0 to 8,
     * because the ascending order places them before the ten-digit values, which start at position
     * 9 with 2130903136.
     */
    public static final int[] ARRAY_20 = new int[]{16842901, 16842902, 16842903, 16842904, 16842927, 16843087, 16843108, 16843692, 16844085,
            2130903136, 2130903137, 2130903864, 2130903995, 2130903996, 2130903997, 2130903998, 2130903999,
            2130904007, 2130904008, 2130904009, 2130904010, 2130904014, 2130904015, 2130904016, 2130904017};
    /**
     * Holds six entries, so valid positions run from 0 to 5. Position 5 holds 2130903884.
     */
    public static final int[] ARRAY_21 = new int[]{2130903091, 2130903303, 2130903616, 2130903758, 2130903769, 2130903884};
    /**
     * Holds two entries at positions 0 and 1. Its second id, 2130903617, also appears at position
     * 5 of ARRAY_30.
     */
    public static final int[] ARRAY_22 = new int[]{2130903324, 2130903617};
    /**
     * Holds three consecutive ids, so only positions 0 to 2 are valid.
     */
    public static final int[] ARRAY_23 = new int[]{2130903968, 2130903969, 2130903970};
    /**
     * Holds two entries at positions 0 and 1, with 2130903966 in the last slot.
     */
    public static final int[] ARRAY_24 = new int[]{2130903225, 2130903966};
    /**
     * Holds nineteen entries at positions 0 to 18. Positions 1 to 3 hold 2130903340 to 2130903342,
     * and positions 16 to 18 hold 2130904053 to 2130904055.
     */
    public static final int[] ARRAY_25 = new int[]{2130903097, 2130903340, 2130903341, 2130903342, 2130903689, 2130903730, 2130903737,
            2130903774, 2130903781, 2130903791, 2130903860, 2130903901, 2130903902, 2130903903, 2130903904,
            2130903905, 2130904053, 2130904054, 2130904055};
    /**
     * Holds five entries at positions 0 to 4. Its two eight-digit values come first, at positions
     * 0 and 1.
     */
    public static final int[] ARRAY_26 = new int[]{16842972, 16843551, 2130903658, 2130903769, 2130904084};
    /**
     * Holds two entries. Its second id, 2130903266, is the first entry of ARRAY_31, so the same id
     * is at position 1 here and at position 0 there.
     */
    public static final int[] ARRAY_27 = new int[]{16842960, 2130903266};
    /**
     * Holds a single id, so position 0 is the only valid index.
     */
    public static final int[] ARRAY_28 = new int[]{2130903327};
    /**
     * Holds twelve entries at positions 0 to 11. Positions 0 to 8 hold 16843552 to 16843560, and
     * the last position holds 2130904063.
     */
    public static final int[] ARRAY_29 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130904063};
    /**
     * Holds eleven entries at positions 0 to 10. The one eight-digit value sits at position 0, and
     * 2130904066 sits at position 10.
     */
    public static final int[] ARRAY_30 = new int[]{16842960, 2130903104, 2130903262, 2130903263, 2130903357, 2130903617, 2130903767,
            2130903810, 2130903908, 2130904064, 2130904066};
    /**
     * Holds five entries at positions 0 to 4. Positions 1 to 4 hold the consecutive ids 2130903854
     * to 2130903857.
     */
    public static final int[] ARRAY_31 = new int[]{2130903266, 2130903854, 2130903855, 2130903856, 2130903857};
    /**
     * Holds fifteen entries at positions 0 to 14. Position 0 holds 16842960 and position 14 holds
     * 2130904080.
     */
    public static final int[] ARRAY_32 = new int[]{16842960, 2130903041, 2130903042, 2130903224, 2130903357, 2130903474, 2130903475,
            2130903767, 2130903771, 2130903790, 2130903810, 2130903875, 2130904064, 2130904073, 2130904080};
    /**
     * Holds a single id, so only position 0 is valid. That id, 2130903261, also sits at position
     * 34 of ARRAY_3.
     */
    public static final int[] ARRAY_33 = new int[]{2130903261};
}
