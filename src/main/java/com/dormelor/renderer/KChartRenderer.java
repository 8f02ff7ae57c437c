/*
 * Turns a list of raw daily bars into per-bar draw records for a candlestick chart with MA and
 * volume lines. The list constructor first finds padded price and volume ranges and derives one
 * scale for each. It then walks the bars once, advancing x and mapping every value to an offset
 * above its range minimum. Callers read the results through getKChartRendererInfosList.
 */
package com.dormelor.renderer;

import com.dormelor.model.KChartInfo;
import com.dormelor.model.KChartRendererInfo;
import com.dormelor.model.MAInfo;
import com.dormelor.model.MARendererInfo;
import com.dormelor.model.StockInfo;
import com.dormelor.model.StockRendererInfo;
import com.dormelor.model.VolInfo;
import com.dormelor.model.VolRendererInfo;
import com.dormelor.utils.Helper;

import java.util.ArrayList;
import java.util.List;

/**
 * K线绘制信息
 *
 */
public class KChartRenderer extends Renderer {
	private int flagCount = 9;
	private List<KChartRendererInfo> kChartRendererInfosList;
	private float stockScale;// 单位值
	private float volScale;// 单位值
	private List<KChartInfo> kChartInfos;
	/**
	 * Running x position: it starts at the chart padding and grows by barWidth + 5 for every bar
	 * built, with no reset.
	 */
	private float xPadding;
	private float barWidth;

	public KChartRenderer() {
		super();
		xPadding = Helper.X_CHART_PADDING;
		barWidth = 10;
		
		kChartRendererInfosList = new ArrayList<KChartRendererInfo>();
		kChartInfos = null;
	}
	
	/**
	 * @brief 构造方法中初始化关于k线图绘制的<br>
	 *        1、y值的各种比例尺的计算<br>
	 * 
	 * @param chartInfos
	 */
	public KChartRenderer(List<KChartInfo> chartInfos) {
		this();
		this.kChartInfos = chartInfos;
		float[] stock_max_vs_min = getMaxVsMinForStockInfo();// 获取股票价格的最大、最小值
		// With plotWidth 540 the price band gets 360 units. For example, bars spanning 8 to 12
		// give bounds 1012 and -992, so the scale is 360 / 2004, about 0.18. Empty or null input
		// gives bounds 999 and -1001.
		stockScale = (super.plotWidth * 2 / 3) / (stock_max_vs_min[0] - stock_max_vs_min[1]);// 获取股票曲线的比例尺
		float[] vol_max_vs_min = getMaxVsMinForVolInfo();// 获取成交量的最大、最小值
		// The volume band is the remaining 180 units, divided by max volume + 10000, since the
		// minimum is fixed at 0.
		volScale = (super.plotWidth / 3) / (vol_max_vs_min[0] - vol_max_vs_min[1]);// 获取成交量的比例尺
		buildRendererInfos();// 初始化记录k线图绘制的信息list
	}

	/**
	 * @brief       方法中主要进行记录k线图绘制的信息list的初始化
	 */
	private void buildRendererInfos() {
		float[] stock_max_vs_min = getMaxVsMinForStockInfo();
		float[] vol_max_vs_min = getMaxVsMinForVolInfo();

		if (kChartInfos != null) {
			for (int i = 0; i < kChartInfos.size(); i++) {
				KChartInfo kChartInfo = kChartInfos.get(i);
				VolInfo volInfo = kChartInfo.getVolInfo();
				StockInfo stockInfo = kChartInfo.getStockInfo();
				MAInfo maInfo = kChartInfo.getMaInfo();
				// The step comes before each bar is built, so with barWidth 10 the first bar sits
				// at padding + 15.
				xPadding = xPadding + barWidth + 5;
				// 1、封装stockInfo，目的是为了搞定y值偏移计算
				float high = (stockInfo.getMaxPrice() - stock_max_vs_min[1])* stockScale;
				float low = (stockInfo.getMinPrice() - stock_max_vs_min[1])* stockScale;
				float open = (stockInfo.getOpeningPrice() - stock_max_vs_min[1])* stockScale;
				// Continuing the scale example, a price of 10 maps to (10 + 992) * 360 / 2004,
				// about 180, the middle of the price band.
				float close = (stockInfo.getClosingPrice() - stock_max_vs_min[1])* stockScale;
				// The same flag goes into the volume record, so the volume bar matches the
				// candle's rising state.
				boolean rising = stockInfo.getRisePercentage() > 0 ? true:false;// 当日涨幅值大于0表明是上升的，画实心的
				StockRendererInfo stock = new StockRendererInfo(xPadding, high, low, open, close, rising, barWidth);
				// 2、封装ma三条线段的信息,ma统一采用股票价格的比例尺进行计算
				float ma5 = (maInfo.getMa5() - stock_max_vs_min[1]) * stockScale;
				// MA values share the price scale and minimum, so the lines sit on the candle's
				// axis.
				float ma10 = (maInfo.getMa10() - stock_max_vs_min[1])* stockScale;
				float ma30 = (maInfo.getMa30() - stock_max_vs_min[1])* stockScale;
				MARendererInfo maRendererInfo = new MARendererInfo(xPadding, ma5, ma10, ma30);
				// 3、封装volinfo
				float vol = (volInfo.getVol() - vol_max_vs_min[1])
						* volScale;
				// The volume minimum is 0, so each offset is simply the value times volScale.
				float vol_ma5 = (volInfo.getMavol5() - vol_max_vs_min[1])
						* volScale;
				float vol_ma10 = (volInfo.getMavol10() - vol_max_vs_min[1])
						* volScale;
				VolRendererInfo volRendererInfo = new VolRendererInfo(xPadding, vol, vol_ma5, vol_ma10,barWidth, rising);
				
				KChartRendererInfo kChartRendererInfo = new KChartRendererInfo(maRendererInfo, stock, volRendererInfo);
				kChartRendererInfosList.add(kChartRendererInfo);
			}
		}
	}

	/**
	 * 返回上下各加1000个点的最大值和最小值<br>
	 * [max,min]
	 */
	public float[] getMaxVsMinForStockInfo() {
		float[] rel = new float[2];// rel[0]:存放股票的最大值;rel[1]存放股票的最小值
		float maxPrice = -1;
		float minPrice = -1;
		if (kChartInfos != null && kChartInfos.size() > 0) {// 取股票信息的最小和最大值，也就是实体线段的最低点的最小值
			maxPrice = kChartInfos.get(0).getStockInfo().getMaxPrice();
			minPrice = kChartInfos.get(0).getStockInfo().getMinPrice();

			for (int i = 1; i < kChartInfos.size(); i++) {
				StockInfo stockInfo = kChartInfos.get(i).getStockInfo();
				if (maxPrice <= stockInfo.getMaxPrice())
					maxPrice = stockInfo.getMaxPrice();
				if (minPrice >= stockInfo.getMinPrice())
					minPrice = stockInfo.getMinPrice();
			}
		}
		// Padding by 1000 on both sides keeps max above min even when all prices are equal.
		rel[0] = maxPrice + 1000;
		rel[1] = minPrice - 1000;
		return rel;
	}

	/**
	 * 返回成交量加10000后的最大值、最小值(0)以及原始最大值<br>
	 * [max,min,vol]
	 */
	public float[] getMaxVsMinForVolInfo() {
		float[] rel = new float[3];// rel[0]:存放成交量的最大值;rel[1]成交量的最小值,rel[2]存放成交量的原始最大值
		float vol = -1;
		if (kChartInfos != null && kChartInfos.size() > 0) {// 取成交量的最大值
			vol = kChartInfos.get(0).getVolInfo().getVol();
			for (int i = 1; i < kChartInfos.size(); i++) {
				VolInfo volInfo = kChartInfos.get(i).getVolInfo();
				if (vol <= volInfo.getVol())
					vol = volInfo.getVol();
			}
		}
		// rel[2] keeps the unpadded maximum; with no entries it is -1 and the padded top is 9999.
		rel[0] = vol + 10000;
		rel[1] = 0;
		rel[2] = vol;
		return rel;
	}

	public void setFlagCount(int flagCount) {
		this.flagCount = flagCount;
	}

	public int getFlagCount() {
		return flagCount;
	}

	/**
	 * Changes only the price scale; records already built in the constructor keep their old
	 * offsets.
	 */
	public void setScale(int scale) {
		this.stockScale = scale;
	}

	public float getScale() {
		return stockScale;
	}

	public List<KChartRendererInfo> getKChartRendererInfosList() {
		return kChartRendererInfosList;
	}

}
