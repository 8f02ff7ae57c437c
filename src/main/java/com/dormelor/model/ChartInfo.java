package com.dormelor.model;

/**
 * 各种图表数据model的父类
 */
public class ChartInfo {

}
