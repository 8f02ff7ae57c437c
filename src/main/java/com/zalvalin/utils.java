/*
 * Computes simple and exponential moving averages over sliding windows of a value list, tagging
 * each result with the index of the window's last element and the window length.
 */
package com.zalvalin;

import android.util.Log;

import com.zalvalin.model.PointMAInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class utils {

	private static double smaValue;
	private static double emaValue;
	
	// 指数平均数EMA(exponential average)：对收盘价按时间赋予不同的权值进行平均，
	// 距当前时间越近，权值越大，反之其权值越小。
	private static double computeEma(List<Double> list, int n, double smoothing)
	{
		// The recursion walks back to the window's first element, which seeds the average; window
		// [10, 20] with smoothing 0.5 gives 20*0.5 + 0.5*10 = 15.
		if (n == 1)
		{
			return list.get(n - 1);
		}
		else
		{
			return emaValue = (list.get(n - 1) * smoothing) + (1 - smoothing) * computeEma(list, n - 1, smoothing);
		}
	}
	
	public static List<PointMAInfo> getEMALists(List<Double> list, int n)
	{		
		// 取出4位小数
		double smoothing = new BigDecimal(2 / (double)(n + 1)).setScale(4,BigDecimal.ROUND_HALF_UP).doubleValue() ;
	
		List<PointMAInfo> pointMAInfoList = new ArrayList<PointMAInfo>();
		
		// Returns null, not an empty list, when there are fewer values than n. Otherwise 5 values
		// with n = 3 give three results at indices 2, 3 and 4, each EMA restarted from its own
		// window.
		if(list.size() < n)
		{
			return null;
		}
		else
		{
			for(int i = 0; i < list.size() - n + 1; i++)
			{
				pointMAInfoList.add( new PointMAInfo(computeEma(list.subList(i, i+n), n, smoothing),i + n - 1, n));
				Log.e("************************************", ": " + (i + n - 1) + "    " + (i+n));
			}
		}	

		return pointMAInfoList;
	}
	
	// 简单移动平均线SMA(Simple Moving Average)：价格的算术平均
	// MA5=（c1+c2+c3+c4+c5）/ 5
	// C1 C2 C3 C4 C5分别代表第1 2 3 4 5天的收盘价
	// MA10，MA20的计算方法相同
	private static double computeSma(List<Double> list, int n)
	{
		// Sums the window recursively and divides only in the outermost call, where n equals the
		// window size: [1, 2, 3] sums to 6 and returns 2.
		if(n == 1)
		{
			return list.get(n - 1);
		}
		else
		{
			smaValue = list.get(n - 1) + computeSma(list, n - 1);
			
			if(n == list.size())
			{
				smaValue /= n;
			}
			return smaValue;
		}
	}
	
	public static List<PointMAInfo> getSMALists(List<Double> list, int n)
	{
		List<PointMAInfo> pointMAInfoList = new ArrayList<PointMAInfo>();
		
		if(list.size() < n)
		{
			return null;
		}
		else
		{
			for(int i = 0; i < list.size() - n + 1; i++)
			{
			   pointMAInfoList.add(new PointMAInfo(computeSma(list.subList(i, i+n), n),i + n - 1, n));
			   Log.e("************************************", ": " + (i + n - 1) + "    " + (i+n));
			}
		}
		
		return pointMAInfoList;
	}
}
