package jp.co.zaltefen.trans2.common.model.ui; public class TItemGroupOptionalSelector extends jp.co.zaltefen.trans.common.gui.TPanel { }
