package com.zalvalin.renderer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalvalin.model.ChartInfo;
import com.zalvalin.model.Info;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The axis step rules the line and candle charts rest on.
 */
public class RendererTest {

	private static List<Info> prices(float... values) {
		List<Info> infos = new ArrayList<Info>();
		for (float v : values) {
			infos.add(new ChartInfo("HO", "VNM", "09:30:00", v, "12/16/2026", 100f, v, v, v));
		}
		return infos;
	}

	@Test
	public void theStepIsARoundNumberGivingAFewRows() {
		LineChartRenderer renderer = new LineChartRenderer(prices(8f, 11f, 14f), 300f, 200f);
		// a range of 6 gives the step 2, padded to 6..16, five rows
		assertEquals(2f, renderer.getSpread(), 1e-6);
		assertEquals(16f, renderer.getMax(), 1e-6);
		assertEquals(6f, renderer.getMin(), 1e-6);
		assertEquals(5, renderer.getRow());
		assertEquals(0.5f, new Renderer().getInterval(1.6f), 1e-6);
		assertEquals(100f, new Renderer().getInterval(230f), 1e-6);
	}

	@Test
	public void aFlatPriceStillGivesARangeAndDrawsMidway() {
		LineChartRenderer renderer = new LineChartRenderer(prices(25f, 25f), 300f, 200f);
		assertTrue(renderer.getMax() > renderer.getMin());
		float y = renderer.getPointDataSets().get(0).getListDatas().get(0).getY();
		assertEquals(100f, y, 0.01f);
	}
}
