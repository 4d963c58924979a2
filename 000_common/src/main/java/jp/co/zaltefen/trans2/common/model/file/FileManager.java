package jp.co.zaltefen.trans2.common.model.file; public interface FileManager { }
