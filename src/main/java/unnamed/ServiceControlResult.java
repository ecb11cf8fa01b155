package unnamed;

import lombok.Data;

@Data
public final class ServiceControlResult {
    @JsonKey("result")
    private ResultData result = new ResultData();
    @JsonKey("errMsg")
    private String errMsg = "";

    /**
     * A non-static inner class, so every ResultData is tied to an enclosing ServiceControlResult.
     */
    public final class ResultData {
        @JsonKey("status")
        private String status = "ok";
    }
}
