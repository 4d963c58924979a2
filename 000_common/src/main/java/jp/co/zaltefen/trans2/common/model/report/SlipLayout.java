package jp.co.zaltefen.trans2.common.model.report; public class SlipLayout extends jp.co.zaltefen.trans2.common.report.TReportLayout { }
