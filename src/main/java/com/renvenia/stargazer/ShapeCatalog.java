/*
 * Turns a one-based shape number into the internal path of its shape file under "shapes/".
 */
package com.renvenia.stargazer;

public final class ShapeCatalog {
	/**
	 * The order fixes the numbering: id 1 is house and the list holds 72 names.
	 */
	private static String[] names = new String[] { "house", "bottle", "glass", "bucket", "car2", "boombox",
												   "cameraslr", "chair", "guitar", "headphones", "ladder", "monitor", "phone",
												   "plane", "present", "shoe", "shovel", "tablelamp", "toilet",
												   "trafficlight", "bike", "fork", "chess", "cards", "alarm", "boot",
												   "candle", "teapot", "baby_bottle", "dice", "bear", "rubik",
												   "suitcase", "scissors", "sunglasses", "tulip", "umbrella", "basketball",
												   "binoculars", "book", "bus", "lamp", "laptop", "nut",
												   "telescope", "stroller", "pipe", "iron", "baseballcap", "birdhouse",
												   "boat", "bowling", "butterfly", "diamondring", "fedora", "football",
												   "hanger", "harp", "hydrant", "leaf", "lock", "mailbox",
												   "mug", "rocket", "sandclock", "stapler", "syringe", "tablefan",
												   "tennisracket", "toothbrush", "washer", "wrench"
	};

	public static String getShapePath(int id) {
		// Valid ids run from 1 to 72, and 0 or anything larger throws
		// ArrayIndexOutOfBoundsException; id 5 gives "shapes/car2.shape".
		return "shapes/" + names[id - 1] + ".shape";
	}
}
