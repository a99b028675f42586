// Stand-in for the Getui push SDK (com.igexin.sdk.message): GTCmdMessage, the result of a push command
// (passed to GTIntentService.onReceiveCommandResult; the app reads nothing from it).
package com.igexin.sdk.message;

public class GTCmdMessage {
}
