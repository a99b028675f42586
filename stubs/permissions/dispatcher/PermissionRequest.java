// Stand-in for PermissionsDispatcher (permissions.dispatcher): PermissionRequest, a pending permission
// request the app resumes (after showing its rationale) with proceed().
package permissions.dispatcher;

public interface PermissionRequest {

    void proceed();
}
