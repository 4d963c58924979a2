package jp.co.zaltefen.trans2.common.model.ui; public class TDepEmpReferenceUnit extends jp.co.zaltefen.trans.common.gui.TPanel { }
