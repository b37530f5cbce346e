/*
 * Static text and time helpers with no shared state; each method builds its own formatter, so
 * calls are independent and can run in any order. They cover inserting and removing an image-width
 * style in HTML, pulling file names and extensions out of URL paths, and Gson serialisation of
 * maps and lists. They also parse, reformat and compare time strings, check input lengths, and map
 * numbers to letters or rating labels. Date formatting uses the device's default time zone and
 * locale.
 */
package com.dravirex.zhongqing.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class StringUtil {

	/**
	 * 给img添加css style='width:100%'
	 * @param reviseString
	 * @return
	 */
	public static String replaceImageTagWidth(String reviseString){
		// Only the lowercase "<img " followed by a space matches, and the space is consumed, so
		// "<img src=x>" becomes "<img style='width:100%'src=x>"; the reverse method restores
		// exactly that text.
		if (!TextUtils.isEmpty(reviseString)) {
			reviseString = reviseString.replaceAll("<img ", "<img style='width:100%'");
		}
		return reviseString;
	}
	
	/**
	 * 去除img添加css style='width:100%',可还原
	 * @param reviseString
	 * @return
	 */
	public static String replaceImageTagWidthReverse(String reviseString){
		if (!TextUtils.isEmpty(reviseString)) {
			reviseString = reviseString.replaceAll("<img style='width:100%'", "<img ");
		}
		return reviseString;
	}
	
	public static String getBfUrlFromString(final String url){
		if (TextUtils.isEmpty(url)) {
			return "";
		}
		// Returns the slice from "servicetype" up to but not including "&width", e.g.
		// "a?servicetype=1&k=2&width=3" gives "servicetype=1&k=2"; the whole URL is returned when
		// either marker is absent.
		int index = url.indexOf("servicetype");
		int index2 = url.indexOf("&width");
		if(index!=-1&&index2!=-1){
			return url.substring(index, index2);
		}
		return url;
	}
	
	/**获取图片名字
	 * @param media_url
	 * @return
	 */
	public static String getImgName(final String media_url) {
		if (media_url == null) {
			return null;
		}
		// String.split drops trailing empty pieces, so "a/b/" yields "b", while the method below
		// yields "" for the same input.
		String[] strs = media_url.split("/");
		return strs[strs.length - 1];
	}
	
	public static String getFullFileNameFromUrl(String media_url) {
		String FullFileName = "";
		if (media_url != null) {
			// When there is no slash, lastIndexOf gives -1, so the start becomes 0 and the whole
			// string is returned.
			FullFileName = media_url.substring(media_url.lastIndexOf("/") + 1,
					media_url.length());
		}
		return FullFileName;
	}
	
	public static <K, V> String getJsonStr(final Map<K, V> map) {
		Gson gson = new Gson();
		return gson.toJson(map).toString();
	}
	
	public static <K, V> String getCommonJsonStr(final Map<K, V> map) {
		Gson gson = new GsonBuilder().disableHtmlEscaping().create();
		return gson.toJson(map).toString();
	}
	
	public static String getJsonStr(final List list) {
		Gson gson = new Gson();
		return gson.toJson(list);
	}
	
	public static String getDay(final String time){
		// Assumes a string of at least ten characters whose first ten are the date part, e.g. the
		// yyyy-MM-dd prefix of yyyy-MM-dd HH:mm:ss; shorter input throws.
		return time.substring(0, 10);
	}
	
	public static String list2String(List list){
		String result = "";
		// Elements are joined by commas with no spaces, and an empty list gives "". str2Strings
		// splits this back only when no element contains a comma.
		for(int i=0;i<list.size();i++){
			if(i == list.size()-1){
				result += list.get(i);
			}else {
				result += list.get(i)+",";	
			}	
		}
		return result;
	}
	
	public static String[] str2Strings(String text){
		return text.split(",");
	}
	
	public static String getSecCommentTab(Double len){
		String result = "";
		Double time = len/2;
		// The loop runs while i is below len/2, so the count of full-width spaces is len/2 rounded
		// up: len 5.0 gives 2.5 and thus 3 spaces.
		for(int i=0;i<time;i++){
			result+="　";
		}
		return result;
	}
	
	public static String getTime(final String time){
		// Expects "yyyy-MM-dd HH:mm:ss". Date and time fields are collected most-significant first
		// so that they line up index by index with the current time's fields.
		String[] firStr = time.split(" ")[0].split("-");
		String[] secStr = time.split(" ")[1].split(":");
		List<Integer> timeList = new ArrayList<Integer>();
		for(int i=0;i<firStr.length;i++){
			Integer temp = new Integer(firStr[i]);
			timeList.add(temp);
		}
		for(int i=0;i<firStr.length;i++){
			Integer temp = new Integer(secStr[i]);
			timeList.add(temp);
		}
		Date now = new Date();  
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");  
		String result = f.format(now);
		String[] cfirStr = result.split(" ")[0].split("-");
		String[] csecStr = result.split(" ")[1].split("-");
		List<Integer> currentTimeList = new ArrayList<Integer>();
		for(int i=0;i<cfirStr.length;i++){
			Integer temp = new Integer(cfirStr[i]);
			currentTimeList.add(temp);
		}
		for(int i=0;i<csecStr.length;i++){
			Integer temp = new Integer(csecStr[i]);
			currentTimeList.add(temp);
		}
		// Fields are compared from year downward, and a later field is reached only when all
		// earlier ones are equal. A larger stored field returns the correct-system-time message.
		// The first differing field returns the difference in its own unit: same year, stored
		// month 3 and current month 5 gives 2 months. All equal gives the "just now" text.
		for(int i=0;i<timeList.size();i++){
			if(timeList.get(i) > currentTimeList.get(i)){
				return "请校正系统时间";
			}
			if(!timeList.get(i).equals(currentTimeList.get(i))){
				if(i == 0){
					return "发表于"+(currentTimeList.get(i)-timeList.get(i))+"年前";				
				}else if(i==1){
					return "发表于"+(currentTimeList.get(i)-timeList.get(i))+"月前";
				}else if(i==2){
					return "发表于"+(currentTimeList.get(i)-timeList.get(i))+"日前";
				}else if(i==3){
					return "发表于"+(currentTimeList.get(i)-timeList.get(i))+"小时前";
				}else if(i==4){
					return "发表于"+(currentTimeList.get(i)-timeList.get(i))+"分钟前";
				}else if(i==5){
					return "发表于"+(currentTimeList.get(i)-timeList.get(i))+"秒前";
				}
			}
		}
		return "刚刚";
		
	}
	
	/**
	 * 格式化服务器数据
	 * @param l
	 * @return
	 */
	public static String pareLongData(long l) {
		DateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
		// Formats epoch milliseconds as yyyy.MM.dd in the default time zone.
		String dateString = formatter.format(l);
		return dateString;
	}
	
	public static String getTime(long timeLong){
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");		
		// Turns the millisecond value into the same text layout the string overload parses, then
		// runs the same field-by-field comparison.
		String time = sdf.format(timeLong);
		String[] firStr = time.split(" ")[0].split("-");
		String[] secStr = time.split(" ")[1].split(":");
		
		List<Integer> timeList = new ArrayList<Integer>();
		for(int i=0;i<firStr.length;i++){
			Integer temp = new Integer(firStr[i]);
			timeList.add(temp);
		}
		for(int i=0;i<firStr.length;i++){
			Integer temp = new Integer(secStr[i]);
			timeList.add(temp);
		}
		Date now = new Date();  
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");  
		String result = f.format(now);
		String[] cfirStr = result.split(" ")[0].split("-");
		String[] csecStr = result.split(" ")[1].split("-");
		List<Integer> currentTimeList = new ArrayList<Integer>();
		for(int i=0;i<cfirStr.length;i++){
			Integer temp = new Integer(cfirStr[i]);
			currentTimeList.add(temp);
		}
		for(int i=0;i<csecStr.length;i++){
			Integer temp = new Integer(csecStr[i]);
			currentTimeList.add(temp);
		}
		for(int i=0;i<timeList.size();i++){
			if(timeList.get(i) > currentTimeList.get(i)){
				return "请校正系统时间";
			}
			if(!timeList.get(i).equals(currentTimeList.get(i))){
				if(i == 0){
					return "发表于"+(currentTimeList.get(i)-timeList.get(i))+"年前";				
				}else if(i==1){
					return "发表于"+(currentTimeList.get(i)-timeList.get(i))+"月前";
				}else if(i==2){
					return "发表于"+(currentTimeList.get(i)-timeList.get(i))+"日前";
				}else if(i==3){
					return "发表于"+(currentTimeList.get(i)-timeList.get(i))+"小时前";
				}else if(i==4){
					return "发表于"+(currentTimeList.get(i)-timeList.get(i))+"分钟前";
				}else if(i==5){
					return "发表于"+(currentTimeList.get(i)-timeList.get(i))+"秒前";
				}
			}
		}
		return "刚刚";
		
	}

	
	public static String formateFileSize(final Float value){
		// One decimal place with DecimalFormat's default half-even rounding, e.g. 3.14 gives
		// "3.1".
		DecimalFormat decimalFormat=new DecimalFormat("0.0");//格式化小数
        return decimalFormat.format(value);
	}
	
	/**
	 * @param name 名称
	 * @Description : 名称校验相关函数:不超过12位
	 * @return Boolean
	 */
	public static Boolean isNameValiadate(final String name){
		// Null or empty is rejected; length counts UTF-16 units, so valid names have 1 to 12.
		if(TextUtils.isEmpty(name)){
			return false;
		}else {
			if(name.length()>12){
				return false;
			}else{
				return true;
			}
		}
	}
	
	/**
	 * @param password 密码
	 * @Description :  函数:>20 or <6:return false;
	 * @return Boolean
	 */
	public static Boolean isPasswordValiadate(final String password){
		if(TextUtils.isEmpty(password)){
			return false;
		}else {
			// Accepts 6 to 20 UTF-16 units inclusive; null or empty fails.
			if(password.length()>20||password.length()<6){
				return false;
			}else{
				return true;
			}
		}
	}
	
	
	/**
	 * @param comment 评论
	 * @Description : 评论校验相关函数:不超过200位
	 * @return Boolean
	 */
	public static Boolean isCommentValiadata(final String comment){
		if(TextUtils.isEmpty(comment)){
			return false;
		}else {
			// Accepts 1 to 200 UTF-16 units; null or empty fails.
			if(comment.length()>200){
				return false;
			}else{
				return true;
			}
		}
	}
	
	/**
	 * @param time 显示时间输入
	 * @Description : 显示时间格式化：将2013-11-13 12:03:59 --->2013/11/13
	 * @return String
	 */
	public static String formateDataStr(String time){
		String rtnStr = "";
		try{
		  try{
		    SimpleDateFormat sDFormate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		    SimpleDateFormat result = new SimpleDateFormat("yyyy/MM/dd");
			Date d = sDFormate.parse(time);
			rtnStr = result.format(d);
		  }catch(ParseException e){
			e.printStackTrace();
		  }
		}catch(final Throwable e){
			  
		}finally{
			// Returning from finally discards any exception, so unparseable input yields "" rather
			// than throwing.
			return rtnStr;
		}
	}
	public static String getExamRecordTimeStr(String time){
		String rtnStr = "";
		try{
		  try{
		    SimpleDateFormat sDFormate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		    // Same parse as formateDataStr, but the output keeps only month, day, hour and minute,
		    // with no year.
		    SimpleDateFormat result = new SimpleDateFormat("MM-dd HH:mm");
			Date d = sDFormate.parse(time);
			rtnStr = result.format(d);
		  }catch(ParseException e){
			e.printStackTrace();
		  }
		}catch(final Throwable e){
			  
		}finally{
			return rtnStr;
		}
	}

	
	public static int str2Sec(String pos){
		int time = 0;
		try{
		  try{
		    SimpleDateFormat sDFormate = new SimpleDateFormat("HH:mm:ss");
			Date d = sDFormate.parse(pos);
			LogUtil.i(" "+d.getHours()+"  "+d.getMinutes()+"  "+d.getSeconds());
			// "01:02:03" gives 3600 + 120 + 3 = 3723. Parsing and the getters both use the default
			// zone, so the fields come back as written; failures leave 0.
			time = d.getHours()*60*60 + d.getMinutes()*60 + d.getSeconds();
		  }catch(ParseException e){
			e.printStackTrace();
		  }
		}catch(final Throwable e){
			  
		}finally{
			return time;
		}
	}
	
	public static String sec2Str(int position){
		String time = "00:00";
		final long ms = position *1000;
		try{
		  try{
		    SimpleDateFormat sDFormate = new SimpleDateFormat("mm:ss");
			// Seconds become milliseconds and are shown as mm:ss, so the hour is dropped and
			// minutes wrap every hour: 125 gives "02:05", but 3725 gives "02:05" too.
			time = sDFormate.format(ms);
		  }catch (final Exception e) {
			  e.printStackTrace();
		}
		}catch(final Throwable e){
			  
		}finally{
			return time;
		}
	}
	
	
	/**
	 * @param time 显示时间输入
	 * @Description : 显示时间格式化：将12:03:59 --->723:59(分钟:秒)
	 * @return String
	 */
	public static String timeFormate(String time){
		String newTime = "";
			try{
		     try{
		        SimpleDateFormat sDFormate = new SimpleDateFormat("HH:mm:ss");
		        Date d = sDFormate.parse(time);
		        Format df = new DecimalFormat( "00" );
		        // Hours are folded into minutes and both parts are padded to at least two digits:
		        // "00:05:07" gives "05:07", and "12:03:59" gives "723:59".
		        newTime = df.format(Integer.valueOf(d.getHours()*60 + d.getMinutes())) + ":" + df.format(Integer.valueOf(d.getSeconds()));
			 }catch(ParseException e){
				e.printStackTrace();
			  }
	     }catch(final Throwable e){
		  
	     }finally{
		    return newTime;
	     }
	}
	
	public static String getVideoNameFromUrl(String url){
		String videoName = "";
		if(!TextUtils.isEmpty(url)){
			videoName = url.substring(url.lastIndexOf("/") + 1,
					url.length());
		}
		return videoName;
	}
	
	//带文件格式的版本
	public static String getVideoNameFromUrlNew(String courseNo,String url){
		String videoName = "";
		if(!TextUtils.isEmpty(url)){
			videoName = url.substring(url.lastIndexOf("/") + 1,
					url.length());
			// Keeps only the text after the last dot and prefixes courseNo: courseNo "C1" with
			// ".../lesson.mp4" gives "C1mp4". With no dot, the whole last segment is kept.
			videoName = videoName.substring(videoName.lastIndexOf(".") + 1,
					videoName.length());
			videoName = courseNo+videoName;
		}
		return videoName;
	}
	
	public static String secToTime(int time) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        // Zero or negative input gives 0'0". Below one hour the form is minutes'seconds", so 125
        // gives 2'5". From one hour up it is hours'minutes'seconds", so 3725 gives 1'2'5".
        // Anything of 100 hours or more is capped at 99'59'59".
        if (time <= 0)
            return "0'0\"";
        else {
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = unitFormat(minute) + "'" + unitFormat(second) + "\"";
            } else {
                hour = minute / 60;
                if (hour > 99)
                    return "99'59'59\"";
                minute = minute % 60;
                second = time - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + "'" + unitFormat(minute) + "'" + unitFormat(second) + "\"";
            }
        }
        return timeStr;
    }
	
    public static String unitFormat(int i) {
     	String retStr = null;
        // Both branches yield the plain decimal text with no zero padding, so 5 gives "5".
        if (i >= 0 && i < 10)
            retStr = Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }
    
    public static String getRatingString(Float rating){
    	String evaluateStr = "";
    	// Each band is [n, n+1) for n from 0 to 4. Any value outside these bands, including 5 or
    	// more, falls to the last label; a null rating throws on unboxing.
    	if(rating>=0&&rating<1.0){
    		evaluateStr = "极差";    		
    	}else if(rating>=1&&rating<2.0){
    		evaluateStr = "较差";    		
    	}else if(rating>=2&&rating<3.0){
    		evaluateStr = "一般";    		
    	}else if(rating>=3&&rating<4.0){
    		evaluateStr = "良好";    		
    	}else if(rating>=4&&rating<5.0){
    		evaluateStr = "推荐";    		
    	}else{
    		evaluateStr = "极佳";
    	}
    	return evaluateStr;
    }
    
    
	    public static String getStringLastWord(String name){
	    	String newName = "无";
	    	if(!TextUtils.isEmpty(name)){
	    		// Takes the last UTF-16 unit; null or empty gives the placeholder "无".
	    		newName = name.substring(name.length()-1, name.length());
	    	}
	    	return newName;
	    }
	    
		public static String getFormateDate(Date date){
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			String dateString = formatter.format(date);
			return dateString;
		}
	    
		public static String getFormateSignDate(Date date){
			SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
			String dateString = formatter.format(date);
			return dateString;
		}
	    
		public static String getFullFormateSignDate(Date date){
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String dateString = formatter.format(date);
			return dateString;
		}
		
		/**
		 *生成当前时间的时间戳(yyyyMMddHHmmss)
		 ***/
		public static String getUniqueTimeStamp(){
			// Resolution is one second, so two calls within the same second return identical
			// strings.
			Date date = new Date();
			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
			String dateString = formatter.format(date);
			return dateString;
		}		
		
		/**
		 * 获取月份的天数
		 * @param year 年份
		 * @param month 月份
		 * @return
		 */
		public static int getDayPerMonth(int year,int month){
			// The month is 1-based. February uses the Gregorian leap rule, so 1900 gives 28 and
			// 2000 gives 29; a month outside 1 to 12 gives -1.
			if(month==1||month==3||month==5||month==7||month==8||month==10||month==12){
				return 31;
			}else if(month==2){
				if((year % 4==0&&year%100!=0)||(year%400==0)){
					return 29;
				}else{
					return 28;				
				}
			}else if(month==4||month==6||month==9||month==11){
				return 30;
			}
			return -1 ;	
		}
		
		public static String getCountTime(int playIndex){
			int secound2 = playIndex%60;
			// Minutes are not capped at 59: 3725 gives "62:05".
			int min = (playIndex - secound2)/60;
			String secound = ""+secound2;
			String minues = ""+min;
			if(secound2 < 10){
				secound = "0"+secound2;
			}
			if(min < 10){
				minues = "0"+min;
			}
			return minues+":"+secound;			
		}
		
		
		public static String num2letter(int number){
			// Adds the code of 'A', so 0 gives "A" and 25 gives "Z"; the String overload inverts
			// it.
			char character = (char)(number+65);
			return character+"";
		}
		
		public static int num2letter(String letter){
			char c = letter.charAt(0);
			// Reads only the first character, so "C" gives 2; an empty string throws.
			int value = (int)c - 65;
			return value;
		}
		
		public static int letter2AsciiNum(char letter){
			int value = (int)letter;
			return value;
		}

		/** 
		 * 将字符串中的换行符转换成<br/> 
		 * @param jsString 
		 * @return 
		 */  
		public static String replaceNewLine(String jsString) {  
		    // replaceAll takes a regex, but "\n" is a literal newline here, so only LF is replaced
		    // and any CR stays in place.
		    String content = jsString.replaceAll("\n", "<br/>");  
		    return content;  
		} 
		
		public static String replaceNewLineReverse(String jsString) {  
		    String content = jsString.replaceAll("<br/>", "\n");  
		    return content;  
		} 
		
		
		/**
		 *获取文件类型
		 *@param  url 文件的的地址
		 *@return  文件类型如:mp4 或者 未知类型为unknow
		 */
		public static String getFileType(final String url){
			String type = "unknow";
			if(!TextUtils.isEmpty(url)){
				try{
					String nameAndType = url.substring(url.lastIndexOf("/") + 1,
							url.length());
					    // Takes the text after the last dot of the last path segment; with no dot,
					    // the whole segment is returned.
					    type = nameAndType.substring(nameAndType.lastIndexOf(".") + 1,
							nameAndType.length());
					
				}catch(Exception e){
					LogUtil.e("getFileType:"+e.toString());			
				}
			}
			return type;
		}
		
		/**
		 *获取文件名字
		 *@param  url 文件的的地址
		 *@return  文件的名字(不含扩展名) 如qwert 未知类型返回：未知
		 */
		public static String getFileName(final String url){
			String fileName = "未知";
			if(!TextUtils.isEmpty(url)){
				try{
					String nameAndType = url.substring(url.lastIndexOf("/") + 1,
							url.length());
					    // With no dot, lastIndexOf is -1 and substring throws. The catch then logs
					    // it, and "未知" is returned.
					    fileName = nameAndType.substring(0, nameAndType.lastIndexOf("."));
				}catch(Exception e){
					LogUtil.e("getFileName:"+e.toString());			
				}
			}
			return fileName;
		}
		
		
		/**
		 * 将视频的时间由秒转换成分钟
		 * @param duration
		 * @return
		 */
		public static String getDuration(final String duration){
			if(TextUtils.isEmpty(duration)){
				return "暂无";
			}else{
				// Integer division truncates, so "125" gives "2"; non-numeric text throws
				// NumberFormatException, which is not caught here.
				return Integer.parseInt(duration)/60+"";
			}
		}
		
		/**
		 * 获取天数之差
		 */
		public static int getDayDiffrence(long begainTime, long endTime){
			long diffrence = endTime-begainTime;
			// Whole days, truncated toward zero: 36 hours gives 1. If end is before begin, the
			// result is negative.
			String day  = diffrence/1000/60/60/24+"";
			return Integer.parseInt(day);
		}
		
		public static String getAge(String identityCardNumber){
			if(TextUtils.isEmpty(identityCardNumber)){
				return "暂无年龄";
			}else{
				if(identityCardNumber.length() == 18){
					// For 18-character input, characters 6 to 13 are read as yyyyMMdd and rebuilt
					// as yyyy/MM/dd for parsing.
					String  birthday= identityCardNumber.substring(6, 10) + "/" + identityCardNumber.substring(10, 12) +"/" + identityCardNumber.substring(12, 14); 
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
					Date now = new Date();
					Date birth = new Date();
					String age = "年龄错误";
					try {
						birth = sdf.parse(birthday);
						long intervalMilli = now.getTime() - birth.getTime(); 
						// Age is whole elapsed days divided by 365 and truncated, so leap days are
						// ignored: 3650 days gives 10. A parse failure keeps the "年龄错误" text.
						age =  ((int) (intervalMilli / (24 * 60 * 60 * 1000)))/(365)+"";
					} catch (ParseException e) {
					}	
					return age;				
				}else{
					return "暂无";
				}
			}
		}
	
}
