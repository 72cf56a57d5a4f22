/*
 * Describes one call of a multiple_data request, written to JSON by field name as id, functionName
 * and parameters. Renaming a field renames the key the server gets, and a null parameters is left
 * out because Gson skips nulls by default.
 */
package com.braralor.at.model;

/**
 * One call inside the multiple_data request body: {"id","functionName","parameters"}.
 */
public class NetWorkModel {

    private String id;
    private String functionName;
    private Parameters parameters;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public Parameters getParameters() {
        return parameters;
    }

    public void setParameters(Parameters parameters) {
        this.parameters = parameters;
    }
}
