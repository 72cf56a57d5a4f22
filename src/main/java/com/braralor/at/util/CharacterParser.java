package com.braralor.at.util;

import java.io.UnsupportedEncodingException;

/**
 * 汉字转拼音首字母，用于通讯录的字母索引与搜索。GB2312 一级汉字按拼音排序，所以由汉字的区位码落在哪个区间
 * 即可得到首字母，例如 "张三" 为 "zs"，"李Lei" 为 "lLei"。
 */
public class CharacterParser {

    /**
     * 每个首字母在 GB2312 中的起始编码（高字节*256+低字节），最后一项为一级汉字的结束。
     * 没有以 i、u、v 开头的拼音。
     */
    private static final int[] LETTER_START = {
            0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7,
            0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6,
            0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    private static final char[] LETTERS = {
            'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q',
            'r', 's', 't', 'w', 'x', 'y', 'z'};

    private static CharacterParser characterParser = new CharacterParser();

    public static CharacterParser getInstance() {
        return characterParser;
    }

    /**
     * 把一串文字转成拼音首字母（小写）。Characters that are not GB2312 level-1 hanzi (letters,
     * digits, rarer hanzi) are kept as they are, so the caller's "[A-Z]" check sorts them under
     * their own letter or "#". Null gives "".
     */
    public String getSelling(String chs) {
        if (chs == null) {
            return "";
        }
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            char c = chs.charAt(i);
            char letter = getFirstLetter(c);
            buffer.append(letter != 0 ? letter : c);
        }
        return buffer.toString();
    }

    /**
     * 单个汉字的拼音首字母；不是一级汉字时返回 0
     */
    private char getFirstLetter(char c) {
        if (c < 0x80) {
            return 0;
        }
        byte[] bytes;
        try {
            bytes = String.valueOf(c).getBytes("GB2312");
        } catch (UnsupportedEncodingException e) {
            return 0;
        }
        if (bytes.length != 2) {
            return 0;
        }
        int code = ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff);
        if (code < LETTER_START[0] || code >= LETTER_START[LETTER_START.length - 1]) {
            return 0;
        }
        for (int i = LETTERS.length - 1; i >= 0; i--) {
            if (code >= LETTER_START[i]) {
                return LETTERS[i];
            }
        }
        return 0;
    }
}
