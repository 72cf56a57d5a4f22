package com.braralor.at.util;

import com.braralor.at.model.AddressBookModel;

import java.util.Comparator;

public class PinyinComparator implements Comparator<AddressBookModel> {

	/**
	 * "@" sorts before everything and "#" after everything. Other letters use String.compareTo,
	 * and getSortLetters must not return null. Equal letters compare as equal, so a sort keeps their order.
	 */
	public int compare(AddressBookModel o1, AddressBookModel o2) {
		if (o1.getSortLetters().equals(o2.getSortLetters())) {
			return 0;
		} else if (o1.getSortLetters().equals("@")
				|| o2.getSortLetters().equals("#")) {
			return -1;
		} else if (o1.getSortLetters().equals("#")
				|| o2.getSortLetters().equals("@")) {
			return 1;
		} else {
			return o1.getSortLetters().compareTo(o2.getSortLetters());
		}
	}

}
