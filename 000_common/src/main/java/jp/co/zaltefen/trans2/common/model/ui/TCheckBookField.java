package jp.co.zaltefen.trans2.common.model.ui; public class TCheckBookField extends jp.co.zaltefen.trans2.common.gui.TTitlePanel { }
