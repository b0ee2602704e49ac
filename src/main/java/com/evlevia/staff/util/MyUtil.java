/*
 * Four overloads of a linear search that return the first matching index, or -1 for no match or a
 * null array.
 */
package com.evlevia.staff.util;

public class MyUtil {
	
	public static int getIndexFromArray(String[] arr,String value){
		if(arr==null)
			return -1;
		for(int i=0;i<arr.length;i++){
			if(value.equalsIgnoreCase(arr[i]))
				return i;
		}
		return -1;
	}
	
	public static int getIndexFromArray(int[] arr,int value){
		if(arr==null)
			return -1;
		for(int i=0;i<arr.length;i++){
			if(value==arr[i])
				return i;
		}
		return -1;
	}

	public static int getIndexFromArray(int[] arr,String value){
		if(arr==null)
			return -1;
		for(int i=0;i<arr.length;i++){
			// Compares against the decimal text of each int, case-sensitively: {5,7} with "7"
			// gives 1, " 7" gives -1, and a null value throws.
			if(value .equals(String.valueOf(arr[i])))
				return i;
		}
		return -1;
	}

	public static int getIndexFromArray(String[] arr,int value){
		if(arr==null)
			return -1;
		for(int i=0;i<arr.length;i++){
			if((String.valueOf(value)).equalsIgnoreCase(arr[i]))
				return i;
		}
		return -1;
	}
}
