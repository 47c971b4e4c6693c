/*
 * Upload file record that adds a printer code to the inherited UFile fields; CUploadUtils writes
 * that code into each file part's header.
 */
package com.mivaro.mobile.study.common.utils.upload;

import com.mivaro.mobile.ucwv.model.UFile;

public class CUFile extends UFile {

    private String printerCode;

    public String getPrinterCode() {
        return printerCode;
    }

    public void setPrinterCode(String printerCode) {
        this.printerCode = printerCode;
    }
}
