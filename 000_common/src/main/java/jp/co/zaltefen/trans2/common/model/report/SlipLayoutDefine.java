package jp.co.zaltefen.trans2.common.model.report; public class SlipLayoutDefine { }
